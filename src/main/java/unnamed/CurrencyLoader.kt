/*
 * Loads rates from the repository with the work subscribed on the job scheduler, then switches to
 * the UI scheduler, where each result is filtered by the policy and sorted by priority.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class CurrencyLoader(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: WeatherDataSource,
    private val exchangeFilter: OfferFilterPolicy
) {

    fun getCurrencies(refresh: Boolean): Single<CurrencyRates> {
        return repository.getCurrentWeather(refresh)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
            .map(this::applyExchangeFilter)
    }

    private fun applyExchangeFilter(it: CurrencyRates): CurrencyRates {
        val filteredCurrencies = exchangeFilter.filterCurrencies(it.currencies)
        val sortedCurrencies = sortByCurrencyPriority(filteredCurrencies)
        // Keeps the source timestamp; only the currency list is replaced.
        return CurrencyRates(sortedCurrencies, it.timestamp)
    }
}
