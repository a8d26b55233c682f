/*
 * Sets an article's favorite flag through the repository and logs an analytics event on success.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class FavoriteUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository2
) {
    private fun sendFavoriteEvent(isFavorite: Boolean) {
        val action = if (isFavorite) ListAction.Add else ListAction.Delete
        AnalyticsTrackers.trackEvent(FavoritesEvent(action))
    }

    /**
     * The event uses the Boolean the repository returns, with true meaning Add; it runs before
     * observeOn, and an error emits no event.
     */
    fun setFavorite(parameter: FavoriteParams): Single<Boolean> =
        newsRepository
            .setFavorite(parameter.id, parameter.isFavorite)
            .doOnSuccess { sendFavoriteEvent(it) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
