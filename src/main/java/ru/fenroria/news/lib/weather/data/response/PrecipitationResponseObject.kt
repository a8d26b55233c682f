/*
 * Precipitation details; Gson maps JSON day_value to dayValue, and numbers default to zero.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class PrecipitationResponseObject {
    var probability: Int = 0
    var title: String = ""
    var value: String = ""
    @SerializedName("day_value")
    var dayValue: Float = 0.toFloat()
}
