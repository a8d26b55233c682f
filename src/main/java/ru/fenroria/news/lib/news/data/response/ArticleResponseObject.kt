/*
 * Response envelope with type, error and status code, plus article details read from the JSON key
 * data into detailsData.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

class ArticleResponseObject(val type: String?, val error: String?, val statusCode: Int = 0, @SerializedName("data") val detailsData: DetailsDataResponseObject? = null)
