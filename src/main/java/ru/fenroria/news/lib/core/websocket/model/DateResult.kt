/*
 * Wraps the list of News items; the list defaults to null.
 */
package ru.fenroria.news.lib.core.websocket.model

data class DateResult(
    val data: List<News>? = null
)
