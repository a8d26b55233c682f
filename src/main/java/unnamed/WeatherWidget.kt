package unnamed

/**
 * A weather widget on the home screen: its id, its settings and the weather it shows.
 */
class WeatherWidget(val id: Int, val config: WidgetConfig, val weather: WeatherInfo2) {
    val widgetData: WeatherInfo2
        get() = weather
}
