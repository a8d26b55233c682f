package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function3

/**
 * Loads the filter screen's data from stored or cached exchange data (no forced refresh).
 */
class GetFilterContainerInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: WeatherDataSource,
    private val preferencesFacade: SettingsStore2,
    private val filterStorage: SettingsStore,
    private val filter: OfferFilterPolicy
) {

    fun execute(): Single<FilterContainer> = Single.zip(
        // The exchange catalog names region 478 as 78, as ExchangeOffersInteractor does.
        repository.getCities(preferencesFacade.getRegionIdValue().let { if (it == 478) 78 else it }),
        repository.getCurrentWeather(false),
        repository.searchWeather(filterStorage.getRegion(), false),
        Function3<List<CityData>, CurrencyRates, OffersContainer, FilterContainer> { cities, rates, offers ->
            FilterContainer(cities, rates.currencies, filter.filterByCity(offers.offers))
        }
    ).subscribeOn(jobScheduler).observeOn(uiScheduler)
}

/** The filter screen's loader, as FilterFragment names it. */
typealias CurrencyOffersInteractor = GetFilterContainerInteractor
