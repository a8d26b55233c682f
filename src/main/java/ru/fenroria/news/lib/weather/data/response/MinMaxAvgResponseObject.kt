package ru.fenroria.news.lib.weather.data.response

/**
 * A measured range: minimum, maximum and average.
 */
class MinMaxAvgResponseObject {
    var min: Float = 0f
    var max: Float = 0f
    var avg: Float = 0f
}
