/*
 * Holds answers as a list and parents keyed by string; both default to null.
 */
package ru.fenroria.news.lib.comments.data.response

data class DataObjectAnswersObject(
        val answers: List<AnswersObject>? = null,
        val parents: Map<String, AnswersObject>? = null
)
