/*
 * Sends a poll vote through the repository, subscribing on jobScheduler and observing the
 * PollResult on uiScheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class SendPollUseCase(private val jobScheduler: Scheduler, private val uiScheduler: Scheduler, private val newsRepository: NewsRepository2) {

    fun sendPoll(pollParams: PollResultQuery): Single<PollResult> {
        return newsRepository
            .sendPollVote(pollParams)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }
}
