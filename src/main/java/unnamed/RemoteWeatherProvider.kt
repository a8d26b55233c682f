/*
 * Fetches weather data through WeatherApi and turns the server's responses into the app's City,
 * WeatherData and DayForecast types. Each public method makes one request, flattens the response's
 * inner list into single items, maps each item with a companion helper, and collects the results
 * back into one list, emitted as an Observable. Forecasts also drop days more than a day old, and
 * the city lookup by region remaps one id before its request. The class keeps no state beyond the
 * API it wraps.
 */
package unnamed

import io.reactivex.Observable
import ru.fenroria.news.lib.weather.data.response.CitiesResponse
import ru.fenroria.news.lib.weather.data.response.CityResponseObject
import ru.fenroria.news.lib.weather.data.response.CurrentResponse
import ru.fenroria.news.lib.weather.data.response.CurrentWeatherResponseObject
import ru.fenroria.news.lib.weather.data.response.ForecastResponse
import ru.fenroria.news.lib.weather.data.response.ForecastResponseObject

class RemoteWeatherProvider(private val weatherApi: WeatherApi)  : NewsRepository {

    companion object {
        private fun toCityObject(item: CityResponseObject): City {
            return item.toCityEntity()
        }

        private fun toCityItem(item: CityResponseObject): City {
            return item.toCityEntity()
        }

        private fun citiesOfSearch(citesResponse: CitiesResponse) =
            citesResponse.cities

        /**
         * Joins the aliases with commas into one query value, so ["msk", "spb"] becomes "msk,spb".
         */
        private fun joinAliases(aliases: Collection<String>): String {
            return aliases.joinToString(",")
        }

        private fun currentListOf(currentResponse: CurrentResponse) =
            currentResponse.currentList

        private fun toCurrentWeather(item: CurrentWeatherResponseObject): WeatherData =
            item.toCurrentWeather()

        private fun joinAliasesForecast(aliases: Collection<String>): String {
            return aliases.joinToString(",")
        }

        private fun forecastListOf(forecastResponse: ForecastResponse): kotlin.collections.List<ForecastResponseObject> =
            forecastResponse.forecastList

        private fun toForecast(item: ForecastResponseObject): DayForecast =
            item.toForecast()

        /**
         * Keeps a forecast whose date is later than 24 hours before now; 24*60*60*1000 is
         * 86,400,000 ms, which fits in Int and widens to Long in the subtraction.
         */
        private fun isRecent(forecast: DayForecast) =
            forecast.date > System.currentTimeMillis() - 24 * 60 * 60 * 1000
    }

    override fun getCityDetails(aliases: Collection<String>): Observable<List<WeatherData>> {
        // fromCallable waits until subscription to join the aliases. toList emits only after the
        // API stream completes, so an empty currentList gives an empty list, and an API error ends
        // the stream without any list.
        return Observable.fromCallable { joinAliases(aliases) }
            .flatMap { weatherApi.getCurrentWeather(it) }
            .flatMapIterable { currentListOf(it) }
            .map { toCurrentWeather(it) }
            .toList()
            .toObservable()
    }

    override fun searchCities(query: String): Observable<List<City>> {
        return weatherApi.searchCities(query)
            .flatMapIterable { citesResponse: CitiesResponse -> citiesOfSearch(citesResponse) }
            .map { cityResponseObject: CityResponseObject ->
                toCityItem(
                    cityResponseObject
                )
            }
            .toList()
            .toObservable()
    }

    override fun getRegions(aliases: Collection<String>): Observable<List<DayForecast>> {
        // Same shape as getCityDetails, with outdated days dropped after mapping and before the
        // list is collected.
        return Observable.fromCallable { joinAliasesForecast(aliases) }
            .flatMap { weatherApi.getForecast(it) }
            .flatMapIterable { forecastListOf(it) }
            .map { toForecast(it) }
            .filter { isRecent(it) }
            .toList()
            .toObservable()
    }

    override fun getCities(cityId: Int): Observable<List<City>> {
        return weatherApi.getCitiesByRegion(mapCityId(cityId))
            .flatMapIterable { citesResponse: CitiesResponse -> citesResponse.cities }
            .map { cityResponseObject -> toCityObject(cityResponseObject) }
            .toList()
            .toObservable()
    }

    /**
     * Region 61 is requested as 161; any other id passes unchanged, so 54 stays 54.
     */
    private fun mapCityId(cityId: Int): Int = if (cityId == 61) 161 else cityId
}
