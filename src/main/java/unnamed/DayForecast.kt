/*
 * One day's forecast for a city, with its hourly forecasts; every field defaults to zero, an empty
 * string or an empty list.
 */
package unnamed

class DayForecast(val date: Long = 0L,
                  val sunrise: String = "",
                  val sunset: String = "",
                  val moonPhase: String = "",
                  val uvIndex: Int = 0,
                  val timestamp: Long = 0L,
                  val hours: List<HourForecast> = ArrayList(),
                  val city: String = "")
