/*
 * Vote entry with a count, a name and a title, each of which may be null.
 */
package ru.fenroria.news.lib.news.data.response

data class VoteResponseObject(
    val count: Int?,
    val name: String?,
    val title: String?
)
