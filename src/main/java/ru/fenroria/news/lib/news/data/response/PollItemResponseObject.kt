package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

/**
 * One answer of a poll block, read by Gson like TestItemResponseObject.
 */
class PollItemResponseObject(
    @SerializedName("answer") val answerId: String? = null,
    val content: String? = null
)
