package unnamed

import android.view.View

/**
 * Nearly every String argument is nullable, so each implementation must handle null.
 */
interface FrameListener {
    fun openAuthor(authorSlug: String?)

    fun showLink(link: String?, isExternal: Boolean)

    fun openFeedback(feedbackItem: FeedbackItem)

    fun openPhone(phone: String?)

    fun openEmail(email: String?)

    fun closeScreen()

    fun share(shareText: String?, link: String?, partner: String?)

    fun onBack()

    fun openSocialNetwork(link: String?)

    fun openTag(tagSlug: String?)

    /**
     * pollId is an Int here, while article ids in this interface are Long.
     */
    fun onPollAnswerClick(
        pollId: Int,
        answer: String?,
        poll: View?
    )

    fun openRubric(rubricSlug: String?)

    fun openDetailsItem(items: DetailsItem?)

    fun openArticle(articleId: Long, articleSlug: String?)

    fun openPhotoGallery(link: String?)

    fun openComments(articleId: Long, pageLink: String?)

    fun openUrl(url: String?)
}
