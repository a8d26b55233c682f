/*
 * Sends support feedback through the repository, subscribing on the job scheduler and delivering
 * the Boolean result on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class SupportFeedbackUseCase(
        private val jobScheduler: Scheduler,
        private val uiScheduler: Scheduler,
        private val supportRepository: ReadStatusRepository
) {

    fun sendFeedback(feedback: ShareInfo): Single<Boolean> {
        return supportRepository.sendFeedback(feedback)
                .subscribeOn(jobScheduler)
                .observeOn(uiScheduler)
    }
}
