/*
 * Holds a float value, an integer trend and a hint string, each defaulting to zero or empty.
 */
package ru.fenroria.news.lib.weather.data.response

class BaseResponseObject {
    var value: Float = 0f
    var trend: Int = 0
    var hint: String = ""
}
