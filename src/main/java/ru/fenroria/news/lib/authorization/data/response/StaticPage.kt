/*
 * Static page response: optional data plus error, status code and type fields, all nullable.
 */
package ru.fenroria.news.lib.authorization.data.response

data class StaticPage(
    val data: Data?,
    val error: String?,
    val statusCode: Int?,
    val type: String?
)
