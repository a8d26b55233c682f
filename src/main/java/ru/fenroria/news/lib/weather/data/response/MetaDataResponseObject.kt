/*
 * Forecast metadata; Gson reads the JSON key resultset into resultSet.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class MetaDataResponseObject {
    @SerializedName("resultset")
    var resultSet: ResultSetResponseObject? = null
}
