/*
 * Implements the weather repository over local storage, a remote provider, network state and
 * preferences. Region and alias lookups concatenate two streams: stored weather from
 * loadCitiesWeather, then network weather from loadWeatherForCities. The two share the volatile
 * stale flag. The stored path sets it on a forced reload, on missing data or on outdated data. The
 * network path runs only while the flag is set, and it clears the flag. City lists pass through
 * loadCitiesCached, which keeps a list less than a day old and otherwise fetches by region when
 * online. buildCityWeather merges weather and forecasts into one WeatherInfo per city.
 */
package unnamed

import java.util.Collections
import ru.fenroria.news.lib.core.exception.CityNotFoundException
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.weather.data.storage.WeatherStorage
import io.reactivex.Observable
import io.reactivex.Single

public class WeatherRepositoryImpl(
    private val weatherStorage: WeatherStorage,
    private val weatherProvider: NewsRepository,
    private val networkManager: NetworkManager,
    private val preferencesFacade: PreferencesFacade,
) : WeatherRepository {

    @Volatile
    private var stale: Boolean = false

    override val currentCity: City?
        get() = weatherStorage.getCurrentCity()

    override val selectedCityId: Observable<String>
        get() = Observable.fromCallable {
            weatherStorage.getSelectedCityId()
        }

    override fun deleteCity(city: City): Observable<Boolean> {
         return Observable.fromCallable {
            weatherStorage.removeCity(city)
        }
    }

    override fun updateCity(city: City?) {
        // Runs synchronously on the caller's thread, unlike the deferred storage calls around it.
        weatherStorage.updateCity(city)
    }

    override fun storeCitiesOrUpdate(cities: Collection<City>): Observable<Boolean> {
         return Observable.fromCallable {
            weatherStorage.removeCities(cities)
        }
    }

    override fun saveCities(cities: Collection<City>): Observable<Boolean> {
         return Observable.fromCallable {
            weatherStorage.removeCities(cities)
        }
    }

    override fun getRegionCities(
        regionId: Int,
        forceOnline: Boolean,
    ): Observable<WeatherData3> {

        // concat subscribes to the network part only after the stored part completes, so stale is
        // already decided by the time the second part filters on it.
        return Observable.just(regionId)
            .map(weatherStorage::getCities)
            .flatMap { cityData: List<City> ->
                loadCitiesCached(cityData, regionId)
            }
            .flatMap { regionCities: List<City> ->
                if (regionCities.isEmpty()) {
                    // If the refresh yields nothing, for example offline with no stored cities,
                    // the stream ends with CityNotFoundException rather than emitting empty
                    // weather.
                    throw CityNotFoundException()
                }

                Observable.concat(
                    loadCitiesWeather(regionCities, forceOnline),
                    loadWeatherForCities(regionCities, regionId)
                )
            }
    }

    override fun getWeatherForAliases(
        aliasesList: List<String>,
        forceOnline: Boolean,
    ): Single<WeatherData3> {

        return Single.just(aliasesList)
            .flatMap { aliases: List<String> ->
                val cities: List<City> =
                    weatherStorage.getCitiesByIds(aliases)

                // firstOrError keeps only the first emission, so stored weather, when emitted,
                // stops the network part from being subscribed. Region id 0 keeps loadCitiesCached
                // from fetching. If neither part emits, the Single fails with
                // NoSuchElementException.
                Observable.concat(
                    loadCitiesWeather(cities, forceOnline),
                    loadWeatherForCities(cities, 0)
                ).firstOrError()
            }
    }

    override fun searchCities(query: String): Observable<CityList> {

        // isOnline is read once when the chain is built, not at subscription. Offline, the throw
        // inside flatMap becomes an error signal. An empty provider result becomes
        // CityNotFoundException.
        return Observable.just(networkManager.isOnline())
            .flatMap { isOnline: Boolean ->
                if (isOnline) {
                    weatherProvider.searchCities(query)
                } else {
                    throw NoInternetConnectionException()
                }
            }
            .map { weatherCityData: List<City> ->
                if (weatherCityData.isEmpty()) {
                    throw CityNotFoundException()
                }
                CityList(weatherCityData)
            }
    }

    override fun hasCity(parameter: City): Observable<Boolean> {
         return Observable.fromCallable {
            weatherStorage.hasCityById(
                parameter.alias
            )
        }
    }

    override fun loadCurrentCity(): Single<City> {
         // No stored list is passed, so loadCitiesCached fetches online only for a non-zero region
         // id and otherwise emits an empty list.
         return loadCitiesCached(regionId = preferencesFacade.getRegionIdValue())
            .map { cities: List<City> ->
                val currentCity: City = weatherStorage.getCityByAlias(
                    weatherStorage.getSelectedCityId()
                )
                // fall back to the first city when no city has been chosen
                if (currentCity.alias.isEmpty() && !cities.isEmpty()) {
                    // For example, if the stored lookup yields a city with an empty alias and the
                    // list is [A, B], A is returned. With an empty list, the empty-alias city is
                    // returned as is.
                    cities[0]
                } else {
                    currentCity
                }
            }
            .firstOrError()
    }

    /**
     * Loads the stored weather of the cities
     *
     * @param cities list of cities
     * @return Observable with [WeatherData3]
     */
    private fun loadCitiesWeather(
        cities: List<City>,
        forceOnline: Boolean,
    ): Observable<WeatherData3> {
        // The filter makes an empty city list complete without emitting and without touching
        // stale.
        return Observable.just(cities)
            .filter { cities1: List<City> -> !cities1.isEmpty() }
            .flatMap { currentCities: List<City> ->
                // a forced reload skips the stored weather
                if (forceOnline) {
                    // Setting stale before throwing lets the network part run. The plain Exception
                    // is swallowed by onErrorResumeNext, so this part completes empty.
                    stale = true
                    throw Exception()
                }
                Observable.fromIterable(currentCities)
                    .map(City::alias)
                    .toList()
                    .toObservable()
                    .map { cityAliases: List<String> ->
                        val currentWeather =
                            weatherStorage.getCurrentWeather(cityAliases)
                        val forecasts =
                            weatherStorage.getForecasts(cityAliases)

                        // No stored current weather counts as missing data. Stale is set so the
                        // network part loads it, and the error is likewise swallowed below.
                        if (currentWeather.isEmpty()) {
                            stale = true
                            throw DataNotFoundException("")
                        }
                        buildCityWeather(
                            currentCities,
                            currentWeather,
                            forecasts
                        )
                    }
            }
            .doOnNext { cities1: List<WeatherInfo> ->
                if (cities1.isEmpty()) {
                    stale = true
                    throw DataNotFoundException("")
                } else {
                    val cities2: MutableCollection<WeatherInfo> = ArrayList()
                    for (weatherInfo in cities1) {
                        if (weatherInfo.isOutdated) {
                            cities2.add(weatherInfo)
                        }
                    }
                    for (ignored in CollectionUtils.firstElements(cities2, 1)) {
                        // outdated weather marks the data as stale
                        stale = true
                    }
                }
            }
            .map { cityWeather: List<WeatherInfo> ->
                WeatherData3(cityWeather, stale)
            }
            .onErrorResumeNext(Observable.empty())
    }

    private fun loadCitiesCached(
        currentCities: List<City> = Collections.emptyList(),
        regionId: Int = 0,
    ): Observable<List<City>> {
        // load region cities; cached cities stay valid for a day
        if (!currentCities.isEmpty() && System.currentTimeMillis() - currentCities[0].timestamp < 86400000L) {
            // For example, a first city stamped 3 hours ago (10,800,000 ms < 86,400,000 ms)
            // returns the list unchanged; one stamped 25 hours ago goes on to the network. Only
            // the first city's timestamp is checked.
            return Observable.just(currentCities)
        }
        // Offline, or with region id 0, the given list is returned as is, even if old or empty.
        if (networkManager.isOnline() && regionId != 0) {
            return weatherProvider.getCities(regionId)
                .doOnNext { newCityList: List<City> ->
                    weatherStorage.removeCities(newCityList)
                }
                .compose { newCityList: Observable<List<City>> ->
                    if (!currentCities.isEmpty()) {
                        // With an older list available, a network failure falls back to it. With
                        // no list, the error passes through.
                        return@compose newCityList.onErrorResumeNext(Observable.just(currentCities))
                    }
                    newCityList
                }
        }
        return Observable.just(currentCities)
    }

    private fun loadWeatherForCities(
        cities: List<City>,
        regionId: Int,
    ): Observable<WeatherData3> {

        // isOnline is captured when this observable is built, but the stale filter runs at
        // subscription, after the stored part has finished.
        return Observable.just(networkManager.isOnline())
            // only goes online when the stored data is stale
            .filter { ignored: Boolean -> stale }
            .flatMap { onLine: Boolean ->
                stale = false
                // stale was cleared just before this check, so an offline attempt still resets it
                // and surfaces NoInternetConnectionException, which this method does not catch.
                if (onLine) Observable.just(cities)
                else Observable.error<List<City>>(NoInternetConnectionException())
            }
            .flatMap { cities1: List<City> ->
                loadCitiesCached(cities1, regionId)
            }
            .flatMap { cities1: List<City> ->
                Observable.fromIterable(cities1)
                    .map(City::alias)
                    .toList()
                    .toObservable()
                    .flatMap { aliases: List<String> ->
                        weatherProvider.getCityDetails(aliases)!!.zipWith(
                            weatherProvider.getRegions(aliases)!!
                        ) { currentWeather: List<WeatherData>, forecasts: List<DayForecast> ->
                            WeatherBundle(aliases, currentWeather, forecasts)
                        }
                    }
                    .filter { container: WeatherBundle ->
                        container.aliases != null && container.currentWeather != null && container.forecasts != null
                    }
                    .doOnNext { container: WeatherBundle ->
                        weatherStorage.saveCurrentWeather(container.currentWeather!!)
                        // Both results are stored before building, so later stored reads for these
                        // aliases find them.
                        weatherStorage.saveForecasts(container.aliases!!, container.forecasts!!)
                    }
                    .map { container: WeatherBundle ->
                        buildCityWeather(
                            cities1,
                            container.currentWeather!!,
                            container.forecasts!!
                        )
                    }
            }
            .map { cityWeather: List<WeatherInfo> -> WeatherData3(cityWeather) }
    }

    /**
     * Builds the weather of each city from current weather and forecasts
     *
     * @param cities          the cities list
     * @param currentWeathers the weather data
     * @param forecasts       the forecasts
     * @return [WeatherInfo] list
     */
    private fun buildCityWeather(
        cities: List<City>,
        currentWeathers: List<WeatherData>,
        forecasts: List<DayForecast>
    ): List<WeatherInfo> {
        // The LinkedHashMap keyed by alias keeps the input city order and holds one builder per
        // alias. A repeated alias replaces its earlier builder, so the output has one item per
        // distinct alias.
        val weatherInfoBuilders: MutableMap<String, WeatherItemData.Builder> =
            LinkedHashMap<String, WeatherItemData.Builder>()
        for (city in cities) {
            val b = WeatherItemData.Builder()
            b.setCity(city)
            weatherInfoBuilders.put(city.alias, b)
        }

        for (weatherData in currentWeathers) {
            // Weather for a city not in the input list is skipped.
            val builder: WeatherItemData.Builder? = weatherInfoBuilders.get(weatherData.city)
            if (builder == null) {
                continue
            }
            builder.setCurrentWeather(weatherData)
        }

        for (forecast in forecasts) {
            val builder: WeatherItemData.Builder? = weatherInfoBuilders.get(forecast.city)
            if (builder == null) {
                continue
            }
            builder.addForecast(forecast)
        }

        val result: MutableList<WeatherInfo> =
            ArrayList<WeatherInfo>()
        // For example, cities [A, B] with weather only for A still yield two items, and B's is
        // built without weather.
        for (b in weatherInfoBuilders.values) {
            result.add(b.build())
        }
        return result
    }

    companion object
}
