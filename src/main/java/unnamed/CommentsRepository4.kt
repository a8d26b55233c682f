package unnamed

import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.domain.entity.Comment
import ru.fenroria.news.lib.comments.domain.entity.Comment2
import ru.fenroria.news.lib.comments.domain.entity.SortOrder
import ru.fenroria.news.lib.comments.domain.entity.VoteType

/**
 * Comment list operations return directly, while loading, sending, voting and deleting return
 * wrapped results for later subscription.
 */
internal interface CommentsRepository4 {

    val commentCount: ye0<Int>

    fun getNewAnswers(commentId: Int, lastCommentId: String): ye0<NewAnswersObject>

    fun clearComments()

    fun getComments(): List<Comment>

    fun addComment(comments: Collection<Comment>)

    fun loadAnswers(id: Long, level: Int, order: Int, sc: Int): ye0<AnswersPage>

    fun getCommentCount(recordId: Int, url: String): ye0<Int>

    fun deleteComment(comment: Comment2): ye0<Boolean>

    fun voteComment(id: Long, parentId: Long, voteType: VoteType, level: Int): ye0<Boolean>

    fun loadComments(recordId: Long, order: Int): re0<List<Comment2>>

    fun updateComments(commentType: Collection<Comment>)

    fun sendComment(recordId: Long, parentId: Int, textSizeInBytes: Int, title: SortOrder, sc: Int): ye0<SendCommentResult>

    /**
     * Takes a whole batch of positions at once rather than one position per call.
     */
    fun invalidateComments(positions: Collection<Long>): fe0

    fun refresh()

    /**
     * Stream of unread counts, separate from the commentCount property.
     */
    fun observeUnreadCount(): re0<Int>
}
