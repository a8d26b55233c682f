package unnamed

/**
 * Each request returns a Single2; cache use is chosen per call.
 */
interface WeatherDataSource {
    fun getCurrentWeather(useCacheData: Boolean): Single2<CurrencyRates>
    fun searchWeather(query: String, useCacheData: Boolean): Single2<OffersContainer>
    fun getCities(cityId: Int): Single2<List<CityData>>
}
