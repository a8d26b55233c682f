/*
 * Holds one weather report as read-only fields. Every field has a default, so callers can pass any
 * subset by name. The default for water is a new mutable list for each instance, exposed only as a
 * read-only List.
 */
package unnamed

class WeatherData (
        val city: String = "",
        val pressure: Int = 0,
        val humidity: Int = 0,
        val cloud: String = "",
        val windSpeed: Int = 0,
        val windDir: String = "",
        val temperature: Int = 0,
        val visibility: Int = 0,
        val precipitation: String = "",
        val pressureMm: Float = 0f,
        val humidityPercent: Float = 0f,
        val lengthDayHuman: String = "",
        val sunrise: String = "",
        val sunset: String = "",
        val moonrise: Int = 0,
        val moonset: Int = 0,
        val magneticStatus: String = "",
        val moonPhase: String = "",
        val uvIndex: Int = 0,
        val dayCount: Int = 0,
        val iconKey: String = "",
        val timestamp: Long = 0L,
        val water: List<TextStyleParams> = mutableListOf()
)
