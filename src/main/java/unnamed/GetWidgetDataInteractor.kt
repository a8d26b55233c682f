package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.fenroria.news.lib.weather.data.storage.WidgetStorage

/**
 * The weather widgets on the home screen with their settings and last weather, for the settings'
 * widget list. Storage is read on jobScheduler, the list arrives on uiScheduler.
 */
class GetWidgetDataInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val widgetStorage: WidgetStorage
) {
    fun execute(): Single<List<WidgetWeatherModel>> =
        Single.fromCallable { widgetStorage.getWidgets() }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}

typealias WidgetWeatherModel = WeatherWidget
