/*
 * Holds a single text string as its only field.
 */
package ru.fenroria.news.lib.comments.data.response

data class NotAnswersObject (
    val text: String
)
