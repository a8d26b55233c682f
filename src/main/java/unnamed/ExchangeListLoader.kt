/*
 * Loads the exchange offers for the saved region. The region is read and the repository queried on
 * the job scheduler, the offers are filtered by city, and the list is delivered on the UI
 * scheduler. Nothing runs until the returned Single is subscribed.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class ExchangeListLoader(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: CurrencyRepository,
    private val exchangeFilter: ExchangeFilter,
    private val filterStorage: SettingsStore
) {

    fun loadExchangeItems(): Single<List<Offer>> {
        // fromCallable defers reading the region to subscription time, so each subscription uses
        // the region saved at that moment. A throwing read becomes the Single's error.
        return Single.fromCallable { this.savedFilter }
            .subscribeOn(jobScheduler)
            .flatMap { filterId: String ->  this.loadExchanges(filterId) }
            .observeOn(uiScheduler)
    }

    private val savedFilter: String
        get() = filterStorage.getRegion()

    private fun loadExchanges(filterId: String): Single<List<Offer>> {
        // Repository errors are not caught here and reach the subscriber as the Single's error.
        return repository.searchWeather(filterId, false)
            .map { container: OffersContainer -> this.filterExchanges(container) }
    }

    private fun filterExchanges(container: OffersContainer): List<Offer> {
        return exchangeFilter.filterByCity(container.offers)
    }
}
