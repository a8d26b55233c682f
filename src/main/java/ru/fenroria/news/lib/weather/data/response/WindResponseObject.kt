package ru.fenroria.news.lib.weather.data.response

/**
 * Current wind: speed and the direction it blows from.
 */
class WindResponseObject {
    var speed: Float = 0f
    var direction: DirectionResponseObject? = null
}
