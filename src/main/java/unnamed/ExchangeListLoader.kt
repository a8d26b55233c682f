package unnamed

class ExchangeListLoader(
    private val jobScheduler: xe0,
    private val uiScheduler: xe0,
    private val repository: CurrencyRepository,
    private val exchangeFilter: ExchangeFilter,
    private val filterStorage: SettingsStore
) {

    fun loadExchangeItems(): ye0<List<Offer>> {
        // savedFilter is read inside the lambda, not when this method runs.
        return ye0.q { this.savedFilter }
            .A(jobScheduler)
            .n { filterId: String ->  this.loadExchanges(filterId) }
            .u(uiScheduler)
    }

    private val savedFilter: String
        get() = filterStorage.region

    /**
     * The result is reduced to the offers that pass exchangeFilter.
     */
    private fun loadExchanges(filterId: String): ye0<List<Offer>> {
        return repository.searchWeather(filterId, false)
            .t { container: OffersContainer -> this.filterExchanges(container) }
    }

    private fun filterExchanges(container: OffersContainer): List<Offer> {
        return exchangeFilter.filter(container.offers)
    }
}
