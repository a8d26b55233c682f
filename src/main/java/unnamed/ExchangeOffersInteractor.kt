package unnamed

import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.Scheduler
import io.reactivex.Single

class ExchangeOffersInteractor(private val jobScheduler: Scheduler,
                               private val uiScheduler: Scheduler,
                               private val repository: CurrencyRepository,
                               private val exchangeFilter: ExchangeFilter,
                               private val filterStorage: SettingsStore,
                               private val preferencesFacade: PreferencesFacade) {

    /**
     * Numbers the ad stubs. A refresh takes a new number, while loading further pages reuses the
     * current one.
     */
    private val requestCounter = AtomicInteger(0)

    private fun nextRequestNumber(isRefresh: Boolean): Int =
            if (isRefresh) requestCounter.incrementAndGet() else requestCounter.get()

    /**
     * Replaces city id 478 with 78 before the city list is requested
     *
     * @param cityId - id used in the city catalog
     * @return id to request the city list with
     */
    private fun mapCityId(cityId: Int): Int = if (cityId == 478) 78 else cityId

    /**
     * Loads exchange offers for the stored region. If no region is stored yet,
     * it is taken from the city list and stored first.
     *
     * @param isRefresh - passed to the offers request and used for the ads request number
     * @param isFirstPage - no ads stub is added when true
     * @return stream of offer list items
     */
    fun loadTradeOffers(tradeType: OrderSide, isRefresh: Boolean, isFirstPage: Boolean): Single<FlaggedList<Any>> = Single
            .fromCallable { filterStorage.getRegion() }
            .subscribeOn(jobScheduler)
            .flatMap { regionId ->
                if (regionId.isEmpty()) {
                    // take the initial region from the city list
                    repository.getCities(mapCityId(preferencesFacade.getRegionIdValue()))
                            .map { receivedCities -> (receivedCities.lastOrNull { it.isDefault } ?: receivedCities.firstOrNull())!! }
                            .doOnSuccess { region ->
                                // store the region
                                filterStorage.setRegion(region.code)
                                // The region's city is stored as well, because filterByCity reads
                                // it back from this setting.
                                filterStorage.setLanguage(region.city)
                            }
                } else Single.just(regionId)
            }
            .flatMap { _ ->
                repository.searchWeather(filterStorage.getRegion(), isRefresh)
                        .map {
                            val offers = exchangeFilter.filterByCity(it.offers)
                            // Best offers are marked before trade-parameter filtering, so best
                            // rates are judged across all offers in the city.
                            markBestOffers(offers)
                            val filteredOffers = exchangeFilter.filterByTradeParams(offers)
                            val items = ArrayList<Any>()
                            when {
                                filteredOffers.isNotEmpty() -> {
                                    items.add(
                                            CityHeaderItem(it.date)
                                    )
                                    // The header sits at index 0, so offers start at index 1.
                                    items.addAll(sortOffers(filteredOffers, tradeType))
                                    // Add a stub for ads displaying
                                    if (filteredOffers.size > 4 && !isFirstPage) {
                                        if (!preferencesFacade.isRegistered()) {
                                            // Needs more than 4 offers. Index 3 places the stub
                                            // after the header and the first two offers. The first
                                            // page and registered users get no stub.
                                            items.add(3, AdsItem(nextRequestNumber(isRefresh)))
                                        }
                                    } else if (filteredOffers.isNotEmpty() && !isFirstPage) {
                                        // With 1 to 4 offers, the stub goes at the end instead.
                                        if (!preferencesFacade.isRegistered())
                                            items.add(AdsItem(nextRequestNumber(isRefresh)))
                                    }
                                }
                                else -> items.add(Divider())
                            }
                            // Reads as isUpdated || (isOutdated && isRefresh).
                            FlaggedList(items.toList(), it.isUpdated || it.isOutdated && isRefresh)
                        }
            }
            .observeOn(uiScheduler)

    /**
     * Define best exchange offers: with min sell rate and max buy rate
     * @param offers list of offers for best offers finding
     */
    private fun markBestOffers(offers: List<Offer>) {
        if (offers.isEmpty()) {
            return
        }

        // offers[0] seeds both extremes and then meets itself in the loop, so it also lands in the
        // tie lists. Marking it twice changes nothing. For sell rates 5, 4, 4, the second offer
        // becomes the minimum, the third is a tie, and both get isBestSell.
        var minRateOffer = offers[0]
        val minRateOffers = ArrayList<Offer>()
        var maxRateOffer = offers[0]
        val maxRateOffers = ArrayList<Offer>()

        for (offer in offers) {
            if (offer.sellRate < minRateOffer.sellRate) {
                // A strictly better rate discards the earlier ties.
                minRateOffers.clear()
                minRateOffer = offer
            } else if (offer.sellRate == minRateOffer.sellRate) {
                minRateOffers.add(offer)
            }
            if (offer.buyRate > maxRateOffer.buyRate) {
                maxRateOffers.clear()
                maxRateOffer = offer
            } else if (offer.buyRate == maxRateOffer.buyRate) {
                maxRateOffers.add(offer)
            }
        }

        // Flags are only ever set here, never cleared.
        minRateOffer.isBestSell = true
        for (offer in minRateOffers) {
            offer.isBestSell = true
        }

        maxRateOffer.isBestBuy = true
        for (offer in maxRateOffers) {
            offer.isBestBuy = true
        }
    }

    /**
     * Sorts offers
     *
     * @param offers - offers before sorting
     * @param tq - trade type that defines the sort order
     * @return offers after sorting
     */
    private fun sortOffers(offers: List<Offer>, tq: OrderSide): List<Offer> {
        return when (tq) {
            // Buy orders sort highest buy rate first. All other trade types sort lowest sell rate
            // first.
            OrderSide.BUY -> offers.sortedWith(DescendingComparator())
            else -> offers.sortedWith(AscendingComparator())
        }
    }

    /**
     * Works only on Offer lists, because any other element type makes the cast throw
     * ClassCastException.
     */
    private class AscendingComparator<T> : Comparator<T> {
        override fun compare(t1: T, t2: T): Int =
                compareValues((t1 as Offer).sellRate, (t2 as Offer).sellRate)
    }

    private class DescendingComparator<T> : Comparator<T> {
        override fun compare(t1: T, t2: T): Int =
                compareValues((t2 as Offer).buyRate, (t1 as Offer).buyRate)
    }
}
