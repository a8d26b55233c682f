/*
 * A min/max/avg value with an integer trend and a hint.
 */
package ru.fenroria.news.lib.weather.data.response

class RangeResponseObject {
    var value: MinMaxAvgResponseObject? = null
    var trend: Int = 0
    var hint: String = ""
}
