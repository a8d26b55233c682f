/*
 * Hot-news message payload. Every field is nullable and defaults to null, so absent JSON keys stay
 * null.
 */
package ru.fenroria.news.lib.core.websocket

data class HotNewsData(
    val type: String? = null,
    val text: String? = null,
    val url: String? = null,
    val absoluteUrl: String? = null,
)
