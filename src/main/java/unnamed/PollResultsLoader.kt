package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Loads a poll's current results (the stored ones while the poll runs, else the server's) for the
 * poll rows of an article. Loads on jobScheduler and delivers on uiScheduler.
 */
class PollResultsLoader(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository2
) {
    fun loadPollResults(pollParams: PollRef): Single<PollResult> =
        newsRepository
            .getPollResult(pollParams)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
