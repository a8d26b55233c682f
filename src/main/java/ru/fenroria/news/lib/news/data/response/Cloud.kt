package ru.fenroria.news.lib.news.data.response

import unnamed.SerializedName

/**
 * Fields are mutable vars assigned after the no-argument constructor runs.
 */
class Cloud {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("value")
    var value: String? = null
}
