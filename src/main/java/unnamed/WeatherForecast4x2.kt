package unnamed

/**
 * What the 4x2 widget shows: the current weather with its day and day-part forecasts, and the
 * feel temperature, wind, pressure and humidity.
 */
class WeatherForecast4x2(
    code: Int, icon: String, dayTemp: Int, nightTemp: Int, date: Long,
    forecastsDays: List<ForecastItem>,
    forecastsHours: List<ForecastItem>,
    override val feelTemperature: String,
    override val wind: String,
    override val windDirection: String,
    override val temperature: Int,
    val humidity: Int
) : CurrentWeather(code, icon, dayTemp, nightTemp, date, forecastsDays, forecastsHours), WeatherMeasures
