package ru.fenroria.news.lib.weather.data.response

import unnamed.y80

/**
 * forecastList starts as an empty list, so reading it before assignment needs no null check.
 */
class ForecastResponse {
    @y80("metadata")
    var metaData: MetaDataResponseObject? = null
    @y80("forecasts")
    var forecastList: List<ForecastResponseObject> = ArrayList()
}
