/*
 * Holds nullable comment and thread strings.
 */
package ru.fenroria.news.lib.comments.data.response

data class LinksObject(
        val comment: String?,
        val thread: String?
)
