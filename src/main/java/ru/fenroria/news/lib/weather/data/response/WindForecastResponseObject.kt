package ru.fenroria.news.lib.weather.data.response

/**
 * Forecast wind: the speed range of a day part and its direction.
 */
class WindForecastResponseObject {
    var speed: MinMaxAvgResponseObject? = null
    var direction: DirectionResponseObject? = null
}
