package unnamed

import io.reactivex.Single

/**
 * Each request returns a Single; cache use is chosen per call.
 */
interface WeatherDataSource {
    fun getCurrentWeather(useCacheData: Boolean): Single<CurrencyRates>
    fun searchWeather(query: String, useCacheData: Boolean): Single<OffersContainer>
    fun getCities(cityId: Int): Single<List<CityData>>
}
