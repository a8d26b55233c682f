package unnamed

import io.reactivex.Maybe
import io.reactivex.Scheduler

/**
 * Tells the digest when to offer the move from the old regional app: emits the region (24 or 55)
 * at most once a day, after the update was shown.
 */
class MigrationInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository2
) {

    fun execute(): Maybe<Int> {
        return newsRepository.getCurrentDigestTime()
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }
}
