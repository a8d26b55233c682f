/*
 * Contract for comment data. Remote operations return RxJava Single, Observable or Completable,
 * while comments, addComments, replaceComments and clearComments act synchronously on the list
 * exposed by comments.
 */
package unnamed

import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.domain.entity.Comment
import ru.fenroria.news.lib.comments.domain.entity.Comment2
import ru.fenroria.news.lib.comments.domain.entity.SortOrder
import ru.fenroria.news.lib.comments.domain.entity.VoteType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CommentsRepository4 {

    /**
     * A Single, so the count is produced on subscription rather than when the property is read.
     */
    val count: Single<Int>

    fun getNewAnswers(commentId: Int, lastCommentId: String): Single<NewAnswersObject>

    fun clearComments()

    val comments: List<Comment>

    fun addComments(comments: Collection<Comment>)

    fun getUserComments(id: Long, level: Int, order: Int, sc: Int): Single<AnswersPage>

    fun getCommentCount(recordId: Int, url: String): Single<Int>

    fun storeComment(comment: Comment2): Single<Boolean>

    fun voteForComment(id: Long, parentId: Long, voteType: VoteType, level: Int): Single<Boolean>

    /**
     * An Observable, so unlike the Single-returning loaders it can emit several lists over time.
     */
    fun loadComments(recordId: Long, order: Int): Observable<List<Comment2>>

    fun replaceComments(commentType: Collection<Comment>)

    fun getComments(recordId: Long, parentId: Int, textSizeInBytes: Int, title: SortOrder, sc: Int): Single<SendCommentResult>

    /**
     * Completes or errors with no result value.
     */
    fun deleteComments(positions: Collection<Long>): Completable

    fun refresh()

    fun observeUnreadCount(): Observable<Int>
}
