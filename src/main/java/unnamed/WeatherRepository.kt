package unnamed

import io.reactivex.Observable
import io.reactivex.Single

interface WeatherRepository {
    fun getRegionCities(
        regionId: Int, forceOnline: Boolean
    ): Observable<WeatherData3>

    fun getWeatherForAliases(aliasesList: List<String>, forceOnline: Boolean): Single<WeatherData3>

    val currentCity: City?
    fun updateCity(city: City?)
    fun searchCities(query: String): Observable<CityList>
    fun hasCity(parameter: City): Observable<Boolean>

    /**
     * Both methods store the cities (a new city gets the next free order) and report the outcome
     * as a Boolean.
     */
    fun storeCitiesOrUpdate(cities: Collection<City>): Observable<Boolean>
    fun saveCities(cities: Collection<City>): Observable<Boolean>
    fun deleteCity(city: City): Observable<Boolean>
    fun loadCurrentCity(): Single<City>

    val selectedCityId: Observable<String>
}
