/*
 * Holds an optional total, which stays null when the response omits it.
 */
package ru.fenroria.news.lib.comments.data.response

data class CountNewAnswersObject(
        val total: Int? = null
)
