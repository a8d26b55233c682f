/*
 * Gson root of a city list; metaData stays null without a metadata key.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class CitiesResponse {
    @SerializedName("metadata") var metaData: MetaDataResponseObject? = null
    var cities: MutableList<CityResponseObject> = ArrayList()
}
