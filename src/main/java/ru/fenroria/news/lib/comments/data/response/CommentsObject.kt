/*
 * Wraps a comments payload with nullable error, status code and type fields.
 */
package ru.fenroria.news.lib.comments.data.response

data class CommentsObject(
        val data: DataObject?,
        val error: String?,
        val statusCode: Int?,
        val type: String?
)
