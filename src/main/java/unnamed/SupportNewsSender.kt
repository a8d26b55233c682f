/*
 * Sends a message draft through the repository on jobScheduler and delivers the Boolean result on
 * uiScheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class SupportNewsSender internal constructor(private val jobScheduler: Scheduler,
                                             private val uiScheduler: Scheduler,
                                             private val supportRepository: ReadStatusRepository) {
    fun sendNews(news: MessageDraft): Single<Boolean> {
        return supportRepository.sendNews(news)
                .subscribeOn(jobScheduler)
                .observeOn(uiScheduler)
    }

}
