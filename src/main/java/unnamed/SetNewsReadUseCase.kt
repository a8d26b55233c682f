/*
 * Marks news as read by passing the code and timestamp of a TimestampedCode to NewsRepository2.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class SetNewsReadUseCase(
        private val jobScheduler: Scheduler,
        private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository2
) {

    /**
     * The repository call runs on jobScheduler and its Long is delivered on uiScheduler.
     */
    internal fun execute(parameter: TimestampedCode) : Single<Long> {
        return newsRepository.setNewsRead(parameter.code, parameter.timestamp)
                .subscribeOn(jobScheduler)
                .observeOn(uiScheduler)
    }
}
