/*
 * Mutable pair of nullable title and value strings, read from the JSON keys title and value.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

class Cloud {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("value")
    var value: String? = null
}
