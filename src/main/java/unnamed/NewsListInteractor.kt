/*
 * Fetches a page of news from the repository, running the request on the job scheduler and
 * delivering results on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class NewsListInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: NewsRepository2
) {
    fun getNewsList(parameter: NewsListParameter, page: Int, pageSize: Int): Single<List<NewsDetails>> {
        return repository.getNewsList(parameter, page, pageSize)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }
}
