package unnamed

import ru.fenroria.news.lib.core.Timer

/**
 * What the weather component gives the widgets, workers and the app: the weather widget loader,
 * the widgets list, the widget remover, the news widgets' storage, and the database housekeeping.
 */
interface WeatherComponentApi {
    val newsInteractor: WidgetStorage
    val widgetLoader: WidgetWeatherLoader
    val widgetPreferencesInteractor: WidgetProviderUseCase
    val core: Timer
    val widgetConfigInteractor: WidgetConfigurator
}

/** The parent type of the feature components. */
interface BaseComponent : Item
