/*
 * Builds the navigation destinations of the weather screens. Each widget configuration screen is a
 * fragment destination keyed by its widget type, and the settings screen is an activity
 * destination opened through an intent.
 */
package unnamed

import ru.fenroria.news.lib.weather.presentation.ui.activity.WeatherSettingsActivity
import ru.fenroria.news.lib.weather.presentation.ui.fragment.ConfigureWidgetFragment

/** The weather screens: the widget settings of each size and the city settings. */
object WeatherScreens {
    /**
     * The key holds only the type, not widgetId, so two widgets of the same size get the same key;
     * the id reaches the fragment only through newInstance.
     */
    private fun widgetConfig(type: WidgetType, widgetId: Int) =
        FragmentProvider.create("widget_config_$type", false) { ConfigureWidgetFragment.newInstance(type, widgetId) }

    fun widget2x1ConfigScreen(widgetId: Int) = widgetConfig(WidgetType.Widget2x1, widgetId)
    fun widget4x1ConfigScreen(widgetId: Int) = widgetConfig(WidgetType.Widget4x1Forecast, widgetId)
    fun widget4x1InfoConfigScreen(widgetId: Int) = widgetConfig(WidgetType.Widget4x1Info, widgetId)
    fun widget4x2ConfigScreen(widgetId: Int) = widgetConfig(WidgetType.Widget4x2, widgetId)

    fun settingsScreen(): ScreenDestination =
        ScreenDestination.create("weather_settings") { WeatherSettingsActivity.createIntent(it) }
}
