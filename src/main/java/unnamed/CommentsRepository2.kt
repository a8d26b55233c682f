package unnamed

import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.domain.entity.Comment2
import ru.fenroria.news.lib.comments.domain.entity.CommentSnapshot
import ru.fenroria.news.lib.comments.domain.entity.SortOrder
import ru.fenroria.news.lib.comments.domain.entity.VoteType
import io.reactivex.Single

/**
 * The comments back end (CommentsRepositoryImpl): each call forms the request of one operation and
 * parses its answer. The last Int of a call is the region id.
 */
interface CommentsRepository2 {

    fun getCommentsPage(recordId: Long, pageNum: Int, pageSize: Int, sorting: SortOrder, hits: Int): Single<CommentsContainer>

    fun getCommentsByProfile(profileId: Long, hits: Int): Single<CommentsContainer>

    fun getNewAnswersCount(hits: Int, profileId: String): Single<Int>

    fun getNewAnswers(hits: Int, profileId: String): Single<NewAnswersObject>

    fun sendComment(commentParams: CommentSnapshot): Single<Boolean>

    fun getCommentRules(): Single<String>

    fun voteComment(recordId: Long, commentId: Long, vote: VoteType, hits: Int): Single<Comment2>

    fun getCommentsByIds(page: Int, profileId: String, ids: String): Single<Any>

    fun getUserCommentsContainer(userId: Long, pageNum: Int, page: Int, hits: Int): Single<UserCommentsContainer>
}
