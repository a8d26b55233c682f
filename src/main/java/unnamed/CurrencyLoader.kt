package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class CurrencyLoader(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: WeatherDataSource,
    private val exchangeFilter: OfferFilterPolicy<Currency>
) {

    fun getCurrencies(refresh: Boolean): Single<CurrencyRates> {
        return repository.getCurrencyList(refresh)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
            .map(this::applyExchangeFilter)
    }

    /**
     * Filters before sorting, so only kept items are sorted. timestamp passes through unchanged.
     */
    private fun applyExchangeFilter(it: CurrencyRates): CurrencyRates {
        val filteredCurrencies = exchangeFilter.filter(it.currencies)
        val sortedCurrencies = CurrencySorter.sortByCurrencyPriority(filteredCurrencies)
        return CurrencyRates(sortedCurrencies, it.timestamp)
    }
}
