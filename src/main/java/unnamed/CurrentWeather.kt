/*
 * Passes its core weather values to WeatherInfo2 and keeps daily and hourly forecast lists, which
 * the getters return unchanged.
 */
package unnamed

open class CurrentWeather(
    code: Int, icon: String, dayTemp: Int, nightTemp: Int,
    date: Long,
    private val forecastsDays: List<ForecastItem>,
    private val forecastsHours: List<ForecastItem>
) : WeatherInfo2(code,icon, dayTemp, nightTemp, date) {

    fun getForecastsDays() = forecastsDays
    fun getForecastsHours() = forecastsHours
}
