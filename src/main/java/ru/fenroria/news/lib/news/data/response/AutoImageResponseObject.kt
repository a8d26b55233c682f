/*
 * Two image strings taken from the JSON keys image320x240 and image92x69, each defaulting to
 * empty.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

data class AutoImageResponseObject(
    @SerializedName("image320x240") val image320x240: String = "",
    @SerializedName("image92x69") val image92x69: String = ""
)
