/*
 * Wind direction data: a raw value plus title variants read from title, title_letter and
 * title_short.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class DirectionResponseObject {
    var value: String = ""
    var title: String = ""
    @SerializedName("title_letter") var titleLetter: String = ""
    @SerializedName("title_short") var titleShort: String = ""
}
