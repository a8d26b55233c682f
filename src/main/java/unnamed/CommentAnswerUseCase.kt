/*
 * Runs comment draft deletes and saves through the repository, subscribing on jobScheduler and
 * delivering each result on uiScheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.fenroria.news.lib.comments.domain.entity.CommentDraft

class CommentAnswerUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val commentsRepository: CommentsRepository3
) {
    /**
     * The draft is identified to the repository by its rating and timeStamp values.
     */
    fun deleteCommentAnswer(commentAnswer: CommentDraft): Single<Boolean> =
        commentsRepository
            .deleteComment(commentAnswer.rating, commentAnswer.timeStamp)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    fun saveCommentAnswer(commentAnswer: CommentDraft): Single<Boolean> =
        commentsRepository
            .saveComment(commentAnswer)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
