/*
 * Holds one photo url for a News item; it defaults to null.
 */
package ru.fenroria.news.lib.core.websocket.model

data class MainPhoto(
    val url: String? = null
)
