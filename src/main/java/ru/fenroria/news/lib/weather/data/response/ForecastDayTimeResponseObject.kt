/*
 * One forecast slot keyed by an integer hour. Temperature, pressure and humidity arrive as
 * MinMaxAvgResponseObject, and wind as WindForecastResponseObject. Nested blocks stay null when
 * absent, while the icon strings default to empty.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class ForecastDayTimeResponseObject {
    var hour: Int = 0
    var temperature: MinMaxAvgResponseObject? = null
    var pressure: MinMaxAvgResponseObject? = null
    var wind: WindForecastResponseObject? = null
    var humidity: MinMaxAvgResponseObject? = null
    var cloud: CloudResponseObject? = null
    var precipitation: PrecipitationResponseObject? = null
    var icon: String = ""
    @SerializedName("icon_path") var iconPath: String = ""
}
