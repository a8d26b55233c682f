/*
 * Loads weather for a widget: takes the widget's stored config or builds one for the current city,
 * fetches weather for its city id, checks the data suits the widget type and wraps it in a
 * WeatherWidget. All steps run on the job scheduler and results arrive on the UI scheduler; a
 * failed fetch or unusable data ends the Single with an error.
 */
package unnamed

import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.weather.data.storage.WidgetStorage
import io.reactivex.Scheduler
import io.reactivex.Single

class WidgetWeatherLoader(
        private val jobScheduler: Scheduler,
        private val uiScheduler: Scheduler,
        private val weatherRepository: WeatherRepository,
        private val widgetStorage: WidgetStorage) {

    private fun buildWidgetResult(
            ws: WidgetConfig,
            mo: WeatherItemData,
            widgetId: Int,
            dt: WidgetType): WeatherWidget {
        return WeatherWidget(
                widgetId,
                ws, dt.buildData(mo, ws))
    }

    /**
     * Load widget weather data
     * @param widgetId ID of the widget
     * @param widgetType Type of the widget
     * @param updateLocation True — replace the city stored for the widget with the current one, false — keep it
     */
    fun loadWidget(
            widgetId: Int,
            widgetType: WidgetType,
            updateLocation: Boolean = false): Single<WeatherWidget> {

        return Single.fromCallable {
            val ws = widgetStorage.getWidget(widgetId)
            // Uses the cached current city, otherwise blocks on loading it, which is allowed here
            // because the callable runs on the job scheduler.
            var ko = weatherRepository.currentCity ?: weatherRepository.loadCurrentCity().blockingGet()
            var res = ws;

            // Only an existing config is moved to the current city; when none is stored, a new one
            // is built for that city below.
            if (ws != null && updateLocation) {
                val a1 = WidgetConfig.Builder(widgetType).from(ws)
                a1.setCityId(ko.alias)
                a1.setCityName(ko.name)

                res = a1.build()
            }

            // The repository's city is reset to null on every load, after the current city has
            // already been read.
            weatherRepository.updateCity(null)

            // A new config gets an update interval of 60 * 60, that is 3600.
            res ?: WidgetConfig
                    .Builder(widgetType, ko.alias, ko.name, updateInterval = 60 * 60)
                    .build()
        }.flatMap { ws ->
            weatherRepository.getWeatherForAliases(listOf(ws.cityId), true)
                    .onErrorResumeNext {
                        // When the request with true fails, it is tried once more with false; a
                        // second failure reaches the subscriber.
                        weatherRepository.getWeatherForAliases(listOf(ws.cityId), false)
                    }
                    .map { mo -> Pair(ws, mo) }
        }.map { pair ->
            if (pair.second.weatherDataItems.isEmpty() || !isValidWeather(pair.second.weatherDataItems[0], widgetType)) {
                // Fails when the list is empty or its first item lacks current weather, or when a
                // Widget4x1Forecast or Widget4x2 widget gets no forecast days.
                throw DataNotFoundException("Weather data for a widget is not found")
            }
            buildWidgetResult(pair.first, pair.second.weatherDataItems[0], widgetId, widgetType)
        }.subscribeOn(jobScheduler)
                .observeOn(uiScheduler)
    }

    private fun isValidWeather(mo: WeatherItemData?, dt: WidgetType): Boolean {
        return mo != null && mo.currentWeather != null && (dt != WidgetType.Widget4x1Forecast || !mo.forecast.isEmpty())
                && (dt != WidgetType.Widget4x2 || !mo.forecast.isEmpty())
    }

    companion object
}
