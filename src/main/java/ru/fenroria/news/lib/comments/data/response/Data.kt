/*
 * Holds a single nullable text field.
 */
package ru.fenroria.news.lib.comments.data.response

data class Data(
        val text: String?
)
