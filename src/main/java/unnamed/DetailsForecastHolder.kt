/*
 * Holds one DayForecast, exposed read-only as detailsForecast.
 */
package unnamed

class DetailsForecastHolder(val detailsForecast: DayForecast)
