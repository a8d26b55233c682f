/*
 * Gson root for current weather. The forecasts array fills currentList, which is an empty
 * ArrayList when the key is missing.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class CurrentResponse {
    @SerializedName("metadata") var metaData: MetaDataResponseObject? = null
    @SerializedName("forecasts") var currentList: MutableList<CurrentWeatherResponseObject> = ArrayList()
}
