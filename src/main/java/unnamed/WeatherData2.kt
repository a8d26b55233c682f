/*
 * Carries one weather reading; omitted fields default to zero or an empty string.
 */
package unnamed

public class WeatherData2(
    public val temperature: Int = 0, public val humidity: Int = 0, public val pressure: Int = 0,
    public val windSpeed: Int = 0, public val cloudiness: Int = 0,
    public val windDir: String = "", public val precipitation: String = "",
    public val icon: String = ""
)
