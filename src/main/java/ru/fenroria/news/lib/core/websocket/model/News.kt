/*
 * One news item; every field is nullable, and only mainPhoto is reassignable.
 */
package ru.fenroria.news.lib.core.websocket.model

data class News(
    val id: Long? = null,
    val commentsCount: Long? = null,
    val viewsCount: Long? = null,
    val header: String? = null,
    var mainPhoto: MainPhoto? = null
)
