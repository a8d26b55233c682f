/*
 * Outer response holder whose nullable comments field leads to NewCommentsObject, then
 * NewDataObject.
 */
package ru.fenroria.news.lib.comments.data.response

data class NewCommentsResponseObject(
        val comments: NewCommentsObject?
)
