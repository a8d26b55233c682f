/*
 * Water conditions: level, temperature and wave height, the last read from the JSON key
 * wave_height.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class WaterResponseObject {
    var level: BaseResponseObject? = null
    var temperature: BaseResponseObject? = null
    @SerializedName("wave_height")
    var waveHeight: RangeResponseObject? = null
    var title: String = ""
}
