package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Pages of the read history (the stored news visited before, last visited first), for the history
 * list and pager. Loads on jobScheduler and delivers on uiScheduler.
 */
class HistoryInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository2
) {
    fun load(offset: Int, limit: Int): Single<List<NewsDetails2>> =
        newsRepository
            .getNewsPage(offset, limit)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
