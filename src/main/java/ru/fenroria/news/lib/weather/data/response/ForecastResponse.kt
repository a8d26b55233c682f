/*
 * Gson reply model: optional metadata and a forecast list, empty when the JSON omits it.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class ForecastResponse {
    @SerializedName("metadata")
    var metaData: MetaDataResponseObject? = null
    @SerializedName("forecasts")
    var forecastList: List<ForecastResponseObject> = ArrayList()
}
