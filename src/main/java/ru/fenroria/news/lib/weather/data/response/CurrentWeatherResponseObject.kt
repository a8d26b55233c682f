/*
 * One current-weather entry from CurrentResponse.currentList. Numeric readings default to 0 when
 * their keys are missing, so a 0 cannot be told apart from an absent value. Nested blocks such as
 * wind, cloud and astronomy stay null unless present, so readers must null-check them.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class CurrentWeatherResponseObject {
    /**
     * Strings are nullable with empty defaults: an absent key leaves them empty, while a JSON null
     * sets them to null.
     */
    var date: String? = ""
    @SerializedName("update_date") var updateDate: String? = ""
    var temperature: Float = 0f
    @SerializedName("temperature_trend") var temperatureTrend: Float = 0f
    var pressure: Float = 0f
    @SerializedName("feel_like_temperature") var feelLikeTemperature: Float = 0f
    var radiation: Float = 0f
    var humidity: Float = 0f
    var wind: WindResponseObject? = null
    var cloud: CloudResponseObject? = null
    var precipitation: PrecipitationResponseObject? = null
    /**
     * Unlike currentList, water is null rather than empty when the key is absent.
     */
    var water: MutableList<WaterResponseObject>? = null
    @SerializedName("uv_index") var uvIndex: Float = 0f
    @SerializedName("solar_radiation") var solarRadiation: Float = 0f
    @SerializedName("magnetic_status") var magneticStatus: String? = ""
    @SerializedName("ecological_situation") var ecologicalSituation: EcologicalSituationResponseObject? = null
    var source: String? = ""
    var icon: String? = ""
    @SerializedName("icon_path") var iconPath: String? = ""
    var astronomy: AstronomyResponseObject? = null
    var links: LinkResponseObject? = null
}
