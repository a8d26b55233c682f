package unnamed

import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.domain.entity.Comment
import ru.fenroria.news.lib.comments.domain.entity.Comment2
import ru.fenroria.news.lib.comments.domain.entity.CommentDraft
import ru.fenroria.news.lib.comments.domain.entity.SortType
import ru.fenroria.news.lib.comments.domain.entity.VoteType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The comments repository the interactors share (CommentsSocketRepository): the back end, the
 * comments database and the new-comments socket behind one face.
 */
interface CommentsRepository3 {

    /** The cached list of the user's own comments. */
    fun getComments(): List<Comment>

    fun getUserComments(userId: Long, page: Int, pageSize: Int, sort: Int): Single<UserComments>

    /** Replaces the cached own comments with these (a first page). */
    fun removeComments(comments: Collection<Comment>)

    /** Adds these to the cached own comments (a later page). */
    fun saveComments(comments: Collection<Comment>)

    /** The answer draft for the comment parentId under the record recordId. */
    fun getComments(recordId: Long, parentId: Long): Single<CommentDraft>

    fun saveComment(commentAnswer: CommentDraft): Single<Boolean>

    /** Clears the answer draft once the answer is sent. */
    fun deleteComment(recordId: Long, parentId: Long): Single<Boolean>

    fun sendComment(commentAnswer: CommentDraft): Single<Boolean>

    /** Keeps the comment about to be answered, for the answer form to quote. */
    fun storeComment(comment: Comment2): Single<Boolean>

    fun getComments(recordId: Long, page: Int, pageSize: Int, sort: SortType, limit: Int): Single<CommentsResponse>

    /** Comments newer than the loaded ones, whenever the socket tells of one under the record. */
    fun getNewComments(recordId: Long, limit: Int): Observable<List<Comment2>>

    fun voteFor(recordId: Long, commentId: Long, vote: VoteType, page: Int): Single<Boolean>

    fun getCommentRules(): Single<String>

    /** Drops the stored answers before they are loaded again. */
    fun reload()

    /** Drops the stored answers the user has seen. */
    fun clearCache()

    fun getAnswersCount(): Observable<Int>

    fun loadAnswersCount(): Single<Int>

    fun loadAnswersCountForProfile(userId: Int, deviceId: String): Single<Int>

    fun getUserAnswers(userId: Int, deviceId: String): Single<NewAnswersObject>

    /** Marks the answers read on the server and in the database. */
    fun deleteComments(ids: Collection<Long>): Completable
}
