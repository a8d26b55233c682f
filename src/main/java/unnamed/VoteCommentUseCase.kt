/*
 * Sends one vote on a comment through CommentsRepository3, running the call on jobScheduler and
 * delivering the Boolean result on uiScheduler.
 */
package unnamed

import ru.fenroria.news.lib.comments.domain.entity.VoteType
import io.reactivex.Scheduler
import io.reactivex.Single

class VoteCommentUseCase(private val jobScheduler: Scheduler,
                         private val uiScheduler: Scheduler,
                         private val commentsRepository: CommentsRepository3) {
    /**
     * newsId, commentId, vote and index all pass to voteFor unchanged.
     */
    fun voteComment(newsId: Long, commentId: Long, vote: VoteType, index: Int): Single<Boolean> {
        return commentsRepository.voteFor(newsId, commentId, vote, index)
                .subscribeOn(jobScheduler)
                .observeOn(uiScheduler)
    }
}
