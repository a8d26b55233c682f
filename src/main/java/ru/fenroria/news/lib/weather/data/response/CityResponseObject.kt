/*
 * One entry of CitiesResponse.cities: numeric id and region plus alias, title and timezone
 * strings.
 */
package ru.fenroria.news.lib.weather.data.response

class CityResponseObject {
    var id: Int = 0
    var region: Int = 0
    var alias: String = ""
    var title: String = ""
    var timezone: String = ""
}
