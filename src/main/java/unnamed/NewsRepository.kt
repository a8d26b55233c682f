/*
 * Reactive source of city lists, paged or by search, and of forecasts and details for city codes.
 */
package unnamed

import io.reactivex.Observable

interface NewsRepository {

    fun getCities(page: Int): Observable<List<City>>//Загружаем данные для списка
    fun searchCities(query: String): Observable<List<City>>
    fun getRegions(cityCodes: Collection<String>): Observable<List<DayForecast>>?
    fun getCityDetails(cityCodes: Collection<String>): Observable<List<WeatherData>>?

}
