/*
 * One day of a forecast: its date string, optional astronomy, hourly entries and links.
 */
package ru.fenroria.news.lib.weather.data.response

class ForecastResponseObject {
    var date: String = ""
    var astronomy: AstronomyResponseObject? = null
    var hours: List<ForecastDayTimeResponseObject>? = null
    var links: LinkResponseObject? = null
}
