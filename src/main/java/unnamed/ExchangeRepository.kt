/*
 * Serves currency rates, per-city offers and city lists, choosing between the network provider and
 * local storage. Each network fetch writes its result to storage on success. Each cache read falls
 * back to the network when cached data is empty or expired and the device is online. When offline,
 * an empty cache yields NoInternetConnectionException, while expired but non-empty data is
 * returned stale.
 */
package unnamed

import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.exchange.data.provider.ExchangeProvider
import ru.fenroria.news.lib.exchange.data.storage.ExchangeStorage
import io.reactivex.Single

class ExchangeRepository(
    private val networkManager: NetworkManager,
    private val exchangeStorage: ExchangeStorage,
    private val exchangeProvider: ExchangeProvider
) : WeatherDataSource {

    override fun getCurrentWeather(fetchFromNetwork: Boolean): Single<CurrencyRates> {
        // Single.just evaluates its argument at once, so online state is sampled when the Single
        // is built, not when it is subscribed.
        return Single.just(networkManager.isOnline()).flatMap { isOnline ->
            if (isOnline && fetchFromNetwork) {
                fetchCurrencies()
            } else {
                loadCurrencies()
            }
        }
    }

    /**
     * Uses the same network-or-cache choice as getCurrentWeather, but for offers keyed by the city
     * code.
     */
    override fun searchWeather(cityCode: String, fetchFromNetwork: Boolean): Single<OffersContainer> {
        return Single.just(networkManager.isOnline()).flatMap { isOnline ->
            if (isOnline && fetchFromNetwork) {
                fetchOffers(cityCode)
            } else {
                loadOffers(cityCode)
            }
        }
    }

    override fun getCities(version: Int): Single<List<CityData>> {
        return Single.fromCallable<CitiesContainer> { exchangeStorage.getCities(version) }
            .flatMap { citiesContainer ->
                if (!citiesContainer.cities.isEmpty() && !citiesContainer.isExpired() || !networkManager.isOnline()) {
                    if (citiesContainer.cities.isEmpty() && !networkManager.isOnline()) {
                        Single.error(NoInternetConnectionException())
                    } else {
                        Single.just(citiesContainer.cities)
                    }
                } else {
                    exchangeProvider.getCities(version)
                        .map { it.cities }
                        .doOnSuccess { exchangeStorage.saveCities(it) }
                }
            }
    }

    private fun loadCurrencies(): Single<CurrencyRates> {
        return Single.fromCallable{ exchangeStorage.loadCurrencies() }
            .flatMap {
                // Online state is checked again here at subscription time, because fromCallable
                // defers the storage read. Non-empty and fresh data, or any non-empty data while
                // offline, is returned as is. Empty data while offline is an error, and anything
                // else is fetched.
                if (it.currencies.isNotEmpty() && !it.isExpired || !networkManager.isOnline()) {
                    if (it.currencies.isEmpty() && !networkManager.isOnline()) {
                        Single.error(NoInternetConnectionException())
                    } else {
                        Single.just(it)
                    }
                } else {
                    fetchCurrencies()
                }
            }
    }

    private fun fetchCurrencies(): Single<CurrencyRates> {
        // The current time is passed to the provider on each fetch; a failed fetch is not saved,
        // and its error passes through unchanged.
        return exchangeProvider.getCurrencies(System.currentTimeMillis())
            .doOnSuccess { exchangeStorage.saveCurrencies(it) }
    }

    private fun loadOffers(cityId: String): Single<OffersContainer> {
        return Single.fromCallable{ exchangeStorage.loadOffers(cityId) }
            .flatMap {
                if (it.offers.isNotEmpty() && !it.isExpired || !networkManager.isOnline()) {
                    if (it.offers.isEmpty() && !networkManager.isOnline()) {
                        Single.error(NoInternetConnectionException())
                    } else {
                        Single.just(it)
                    }
                } else {
                    fetchOffers(cityId)
                }
            }
    }

    private fun fetchOffers(cityId: String): Single<OffersContainer> {
        // Offers are saved under the same cityId they were requested with.
        return exchangeProvider.getOffers(cityId, System.currentTimeMillis())
            .doOnSuccess { exchangeStorage.saveOffers(it, cityId) }
    }
}
