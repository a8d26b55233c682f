package unnamed

/**
 * The weather widgets on the home screen with their settings, for the settings' widget list: the
 * weather component's WidgetProviderUseCase (execute() reads them on the job scheduler and hands
 * the list over on the UI scheduler).
 */
typealias GetWidgetDataInteractor = WidgetProviderUseCase

typealias WidgetWeatherModel = WeatherWidget
