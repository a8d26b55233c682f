package unnamed

/**
 * getRegions and getCityDetails may return null instead of a result wrapper.
 */
interface NewsRepository {

    fun getCities(page: Int): re0<List<City>>//Загружаем данные для списка
    fun searchCities(query: String): re0<List<City>>
    fun getRegions(cityCodes: Collection<String>): re0<List<DayForecast>>?
    fun getCityDetails(cityCodes: Collection<String>): re0<List<WeatherData>>?

}
