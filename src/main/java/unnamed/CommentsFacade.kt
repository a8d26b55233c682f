/*
 * Implements CommentsRepository4 by forwarding each call to one of four collaborators. Loading,
 * answer counts, cache clearing and deletion go to commentsInteractor, and stored user comments go
 * to userCommentsInteractor. Voting goes to voteCommentInteractor, and saving a single comment
 * goes to commentSaver. No method adds logic of its own, so results, threading and errors all come
 * from the delegate.
 */
package unnamed

import ru.fenroria.news.lib.comments.domain.entity.Comment
import ru.fenroria.news.lib.comments.domain.entity.Comment2
import ru.fenroria.news.lib.comments.domain.entity.SortOrder
import ru.fenroria.news.lib.comments.domain.entity.VoteType
import io.reactivex.Observable
import io.reactivex.Single

class CommentsFacade(private val commentsInteractor: CommentsInteractor2,
                     private val userCommentsInteractor: CommentsUseCase,
                     private val voteCommentInteractor: VoteCommentUseCase,
                     private val commentSaver: CommentSaver) : CommentsRepository4 {

    override fun replaceComments(comments: Collection<Comment>) {
        userCommentsInteractor.saveComments(comments)
    }

    override fun clearComments() {
        // clearComments is served by commentsInteractor.reload, not by the user comments store.
        commentsInteractor.reload()
    }

    override fun addComments(comments: Collection<Comment>) {
        // addComments forwards to removeComments on the user comments store.
        userCommentsInteractor.removeComments(comments)
    }

    /**
     * Read from the user comments store on every access, not cached here.
     */
    override val comments: List<Comment> get() = userCommentsInteractor.comments

    /**
     * Returns the interactor's Observable as is; nothing here subscribes to it.
     */
    override fun loadComments(id: Long, page: Int): Observable<List<Comment2>> = commentsInteractor.getNewComments(id, page)

    override fun voteForComment(commentId: Long, userId: Long, voteType: VoteType, reasonId: Int): Single<Boolean> =
            voteCommentInteractor.voteComment(commentId, userId, voteType, reasonId)

    /**
     * Paging, region and sort arguments pass through unchanged; the return type is whatever the
     * interactor returns.
     */
    override fun getComments(recordId: Long, regionId: Int, page: Int, sort: SortOrder, pageSize: Int) =
            commentsInteractor.getComments(recordId, regionId, page, sort, pageSize)

    override fun getNewAnswers(count: Int, userId: String) = commentsInteractor.getUserAnswers(count, userId)

    override fun getUserComments(userId: Long, page: Int, count: Int, regionId: Int) = userCommentsInteractor.loadUserComments(userId, page, count, regionId)

    override fun getCommentCount(count: Int, userId: String) = commentsInteractor.loadUserAnswersCount(count, userId)

    override fun storeComment(comment: Comment2) = commentSaver.saveComment(comment)

    /**
     * refresh maps to clearCache on commentsInteractor.
     */
    override fun refresh() = commentsInteractor.clearCache()

    override fun deleteComments(uids: Collection<Long>) = commentsInteractor.deleteComments(uids)

    /**
     * Evaluated on every read, so each access calls loadAnswersCount again.
     */
    override val count get() = commentsInteractor.loadAnswersCount()

    override fun observeUnreadCount() = commentsInteractor.getNewAnswersCount()
}
