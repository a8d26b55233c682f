package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

/**
 * The wind direction of the digest's weather section.
 */
class Direction {
    @SerializedName("title")
    var title: String? = null
    @SerializedName("value")
    var value: String? = null
}
