/*
 * Cloud data as title and value strings, nested in current and hourly forecast objects.
 */
package ru.fenroria.news.lib.weather.data.response

class CloudResponseObject {
    var title: String = ""
    var value: String = ""
}
