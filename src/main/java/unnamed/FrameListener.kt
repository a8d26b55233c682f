/*
 * A callback interface through which a screen hands user actions to its implementer. These actions
 * cover navigation to authors, tags, rubrics, articles, comments and media, plus links, sharing,
 * polls, contact taps and error reports. Many parameters are nullable strings, so an implementer
 * must cope with a missing slug, link, phone or URL. The interface only declares the calls; it has
 * no default behaviour.
 */
package unnamed

import ru.fenroria.news.lib.core.entity.DocumentDetailItem
import android.view.View

interface FrameListener {
    fun openAuthor(authorSlug: String?)

    fun showLink(link: String?, isExternal: Boolean)

    fun onFeedbackClick(feedbackItem: FeedbackItem)

    fun onPhoneClick(phone: String?)

    fun openEmail(email: String?)

    fun closeScreen()

    fun share(shareText: String?, link: String?, partner: String?)

    fun onBack()

    fun onSocialNetworkClick(link: String?)

    fun onTagClick(tagSlug: String?)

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

    fun openLink(url: String?)
    fun onRubricSelected(rubricId: Long, rubricName: String)
    fun onFormatSelected(formatId: Long, formatName: String)
    /**
     * position is the photo's index among the article's images; view is the image tapped, if any.
     */
    fun openPhoto(position: Int, url: String, view: View?)
    fun openVideo(url: String)
    fun openDocument(document: DocumentDetailItem)
    fun openInstagram(url: String)
    fun openLogo(url: String)
    fun loadFrame(url: String)
    fun loadFrameWithYoutube(url: String, youtubeInstalled: Boolean)
    fun onTabSwitched()
    fun authorize()
    /**
     * Passes the selected text together with the text just before and just after it.
     */
    fun onErrorInTextSelected(selectedText: String, beforeText: String, afterText: String)
}
