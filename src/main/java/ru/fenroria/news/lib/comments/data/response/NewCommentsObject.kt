/*
 * Wraps a nullable NewDataObject that holds a list of comment responses.
 */
package ru.fenroria.news.lib.comments.data.response

data class NewCommentsObject (
        val data: NewDataObject?
)
