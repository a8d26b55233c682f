package unnamed

import ru.fenroria.news.lib.comments.domain.entity.Comment
import ru.fenroria.news.lib.comments.domain.entity.Comment2

/**
 * One page of an article's comments: the comment trees, the record's top comments (sent with
 * every page, kept by the loader from page 1) and the count of all the record's comments.
 */
class CommentsContainer(
    val comments: List<Comment2>,
    val attachments: TopComments? = null,
    val count: Long = 0
)

/** The comments page as the interactors and the facade name it. */
typealias CommentsResponse = CommentsContainer
typealias SendCommentResult = CommentsContainer

/**
 * The record's top comments in four lists (TopCommentsDataObject): most disliked, most answered,
 * most liked and most voted. The comments list shows them above the comments, one list at a time.
 */
data class TopComments(
    val negative: List<TopCommentItem>,
    val popular: List<TopCommentItem>,
    val positive: List<TopCommentItem>,
    val votes: List<TopCommentItem>
) {
    /** Every top comment, list by list; one comment may stand in several lists. */
    fun topComments(): List<TopCommentItem> = negative + popular + positive + votes
}

/** The top comments as the sort tabs, the comment tree and the presenter name them. */
typealias TopCommentsData = TopComments
typealias CommentAttachments = TopComments
typealias Attachments = TopComments

/** One page of a user's own comments, with the total the server counts for that user. */
class UserCommentsContainer(val items: List<Comment>, val total: Int)

/** The user's comments page as the use case and the facade name it. */
typealias UserComments = UserCommentsContainer
typealias AnswersPage = UserCommentsContainer
