/*
 * Holds the city link of a forecast day, empty by default.
 */
package ru.fenroria.news.lib.weather.data.response

class LinkResponseObject {
    var city: String = ""
}
