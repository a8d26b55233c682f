package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Pages of the favourite news (the stored news marked favourite, newest first), for the favourites
 * list and pager. Loads on jobScheduler and delivers on uiScheduler.
 */
class FavoriteInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository2
) {
    fun load(offset: Int, limit: Int): Single<List<NewsDetails2>> =
        newsRepository
            .getNewsListPage(offset, limit)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
