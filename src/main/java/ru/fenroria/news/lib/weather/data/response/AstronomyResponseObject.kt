/*
 * Gson-mapped astronomy block of a weather entry. SerializedName maps snake_case keys, and the
 * initial values remain when keys are absent.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class AstronomyResponseObject {
    @SerializedName("moon_illuminated") var moonIlluminated = 0
    var sunrise: String = ""
    var sunset: String = ""
    @SerializedName("length_day_human") var lengthDayHuman: String = ""
    @SerializedName("moon_phase") var moonPhase: String = ""
}
