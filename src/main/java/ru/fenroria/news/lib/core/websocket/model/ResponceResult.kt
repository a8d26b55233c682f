/*
 * Outer wrapper: result, then data, then data again reaches the News list, and every level may be
 * null.
 */
package ru.fenroria.news.lib.core.websocket.model

data class ResponceResult(
    val result: Result? = null
)
