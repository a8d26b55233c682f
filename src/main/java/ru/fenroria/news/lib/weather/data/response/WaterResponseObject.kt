package ru.fenroria.news.lib.weather.data.response

import unnamed.y80

/**
 * level, temperature and waveHeight are nullable; title defaults to an empty string.
 */
class WaterResponseObject {
    var level: BaseResponseObject? = null
    var temperature: BaseResponseObject? = null
    @y80("wave_height")
    var waveHeight: RangeResponseObject? = null
    var title: String = ""
}
