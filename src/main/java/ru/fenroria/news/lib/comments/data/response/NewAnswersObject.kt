/*
 * Wraps an optional DataObjectAnswersObject payload, which defaults to null when absent.
 */
package ru.fenroria.news.lib.comments.data.response

data class NewAnswersObject (
    val data: DataObjectAnswersObject? = null
)
