/*
 * Envelope for a list of AutoItemResponseObject entries, with error, statusCode and type taken
 * from same-named JSON keys; the list defaults to empty.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

data class AutoDataResponse(
    val data: List<AutoItemResponseObject> = listOf(),
    @SerializedName("error") val error: String = "",
    @SerializedName("statusCode") val statusCode: Int = 0,
    @SerializedName("type") val type: String = ""
)
