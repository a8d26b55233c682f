package ru.fenroria.news.lib.weather.data.response

import unnamed.y80

/**
 * probability, title, value and dayValue default to zero or empty, never null.
 */
class PrecipitationResponseObject {
    var probability: Int = 0
    var title: String = ""
    var value: String = ""
    @y80("day_value")
    var dayValue: Float = 0.toFloat()
}
