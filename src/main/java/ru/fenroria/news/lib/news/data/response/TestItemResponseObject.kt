/*
 * One answer option in a test, read with Gson.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

class TestItemResponseObject(
        @SerializedName("answer") val answerId: Int,
        val content: String,
        @SerializedName("iscorrect") val isCorrect: Int,
        @SerializedName("title") val answer: String
)
