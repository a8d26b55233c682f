/*
 * Posts response envelope holding data, error text, status code and type, each of which may be
 * null.
 */
package ru.fenroria.news.lib.news.data.response

data class TranslationPostsResponseObject(
    val data: DataResponseObject?,
    val error: String?,
    val statusCode: Int?,
    val type: String?
)
