package unnamed

/**
 * The measures a detailed weather shows beside its icon: the temperature, how it feels, and the
 * wind with its direction (WeatherDetails, the 4x2 widget's WeatherForecast4x2).
 */
interface WeatherMeasures {
    val feelTemperature: String
    val wind: String
    val windDirection: String
    val temperature: Int
}
