/*
 * Turns the repository's city weather into a stream of load states for the UI. A loading state
 * comes first, then a success or data state per emission, or a failure in place of an error. The
 * saved region id is normalised before the repository call. The chosen city picks which item index
 * the result points at. Work runs on the job scheduler and results arrive on the UI scheduler.
 */
package unnamed

import ru.fenroria.news.lib.core.entity.LoadResult
import io.reactivex.Observable
import io.reactivex.Scheduler

class WeatherLoader(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val weatherRepo: WeatherRepository,
    private val preferences: PreferencesFacade,
) {

    fun loadWeather(useCache: Boolean): Observable<LoadResult<WeatherItemData>> {
        // The region id and chosen city are read when this method is called, not when the stream is
        // subscribed.
        val cityId = preferences.getRegionIdValue()
        // blockingFirst holds the calling thread until the selected-city stream emits its first
        // value.
        val chosenRegion = weatherRepo.selectedCityId.blockingFirst()
        // onErrorReturn turns an error into a single failure item and then completes, so
        // subscribers never get onError from the repository.
        return weatherRepo.getRegionCities(normalizeCityId(cityId), useCache)
            .map { weatherData: WeatherData3 ->  this.mapWeatherResult(chosenRegion, weatherData) }
            .onErrorReturn { error -> mapError(error) }
            .startWith(LoadResult.loading())
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    private fun mapWeatherResult(chosenRegion: String, weatherData: WeatherData3): LoadResult<WeatherItemData> {
        // Cached data yields success and fresh data yields withData; both carry one index, that of
        // the chosen city.
        if (weatherData.isCached) {
            return LoadResult.success(
                weatherData.weatherDataItems,
                listOf(findRegionIndex(chosenRegion, weatherData.weatherDataItems))
            )
        }
        return LoadResult.withData(
            weatherData.weatherDataItems,
            listOf(findRegionIndex(chosenRegion, weatherData.weatherDataItems))
        )
    }

    private fun mapError(error: Throwable): LoadResult<WeatherItemData> =
        LoadResult.failure(error)

    /**
     * Returns the first index whose city name equals current, else 0, so an unknown city and an
     * empty list both give 0. For example, "B" in [A, B, C] gives 1.
     */
    private fun findRegionIndex(current: String, regionList: List<WeatherItemData>): Int {
        for (index in regionList.indices) {
            if (current == regionList[index].city.name) {
                return index
            }
        }

        return 0
    }

    private fun normalizeCityId(cityId: Int): Int {
        // Only 478 is remapped, to 178; any other id passes through unchanged.
        return if (cityId == MOSCOW_REGION) MOSCOW_CITY else cityId
    }

    companion object {
        private const val MOSCOW_REGION = 478
        private const val MOSCOW_CITY = 178
    }
}
