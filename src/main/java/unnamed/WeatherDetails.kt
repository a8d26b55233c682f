/*
 * Weather record that passes condition, icon, day and night temperatures and timestamp to
 * WeatherInfo2, implements the four WeatherMeasures values, and keeps description and pressure
 * private.
 */
package unnamed

internal class WeatherDetails(
    conditionCode: Int,
    icon: String,
    tempDay: Int,
    tempNight: Int,
    timestamp: Long,
    private val description: String,
    override val feelTemperature: String,
    override val wind: String,
    override val windDirection: String,
    override val temperature: Int,
    private val pressure: Int
) : WeatherInfo2(conditionCode, icon, tempDay, tempNight, timestamp), WeatherMeasures
