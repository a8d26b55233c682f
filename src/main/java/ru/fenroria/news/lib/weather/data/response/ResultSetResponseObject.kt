package ru.fenroria.news.lib.weather.data.response

/**
 * The number of entries a response holds.
 */
class ResultSetResponseObject {
    var count: Int = 0
}
