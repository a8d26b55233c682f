/*
 * Holds a comments count and a total; the branch parser reads only the count, defaulting it to 0.
 */
package ru.fenroria.news.lib.comments.data.response

data class MetaObject(
        val commentsCount: Long?,
        val total: Int?
)
