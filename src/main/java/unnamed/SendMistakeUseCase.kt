/*
 * Sends mistake parameters through the news repository and returns its Boolean result.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class SendMistakeUseCase(private val jobScheduler: Scheduler,
                         private val uiScheduler: Scheduler,
                         private val newsRepository: NewsRepository2) {
    /**
     * Runs the request on the job scheduler and delivers the result on the UI scheduler.
     */
    fun sendMistake(mistakeParams: AuthorizedQuery): Single<Boolean>{
        return newsRepository.sendMistake(mistakeParams)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }
}
