package ru.fenroria.news.lib.comments.data.response

/**
 * Both links are nullable and have no default values.
 */
internal data class LinksObject(
        val comment: String?,
        val thread: String?
)
