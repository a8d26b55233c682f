package unnamed

/**
 * The current weather and the forecasts loaded for a set of city aliases.
 */
class WeatherBundle(
    val aliases: List<String>?,
    val currentWeather: List<WeatherData>?,
    val forecasts: List<DayForecast>?
)
