/*
 * Fetches the comment rules string from the repository, running on the job scheduler and
 * delivering on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class LoadCommentsUseCase(private val jobScheduler: Scheduler,
                          private val uiScheduler: Scheduler,
                          private val commentsRepository: CommentsRepository3) {

    fun loadComments(): Single<String> {
        return commentsRepository.getCommentRules(

        ).subscribeOn(jobScheduler).observeOn(uiScheduler)
    }
}
