package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.fenroria.news.lib.weather.data.storage.WidgetStorage

/**
 * All weather widgets with their settings (the widgets list of the settings screen).
 */
class WidgetProviderUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val widgetStorage: WidgetStorage
) {
    fun execute(): Single<List<WeatherWidget>> =
        Single.fromCallable { widgetStorage.getWidgets() }.subscribeOn(jobScheduler).observeOn(uiScheduler)
}

/**
 * Saves the settings of a weather widget.
 */
class WidgetStorageUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val widgetStorage: WidgetStorage
) {
    fun saveWidgetData(widgetId: Int, config: WidgetConfig): Single<Boolean> =
        Single.fromCallable { widgetStorage.saveWidget(widgetId, config) }.subscribeOn(jobScheduler).observeOn(uiScheduler)
}

/**
 * Removes the settings of a weather widget that left the home screen.
 */
class WidgetConfigurator(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val widgetStorage: WidgetStorage
) {
    fun delete(widgetId: Int): Single<Boolean> =
        Single.fromCallable { widgetStorage.deleteWidget(widgetId) }.subscribeOn(jobScheduler).observeOn(uiScheduler)
}

/**
 * Keeps the city picked for a widget, which the widget's next load (WidgetWeatherLoader with
 * updateLocation) takes as its city.
 */
class WeatherSearchUseCase(private val weatherRepository: WeatherRepository) {
    fun saveWidgetCity(city: City) {
        weatherRepository.updateCity(city)
    }
}

typealias SaveWidgetDataUseCase = WidgetStorageUseCase
typealias SaveWidgetDataInteractor = WidgetStorageUseCase
typealias SaveWidgetCityUseCase = WeatherSearchUseCase
typealias SaveWidgetCityInteractor = WeatherSearchUseCase

/** The news widgets' storage and loader (NewsWidgetRepository). */
typealias WidgetRepository = unnamed.WidgetStorage
