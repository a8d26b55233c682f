/*
 * Holds a nullable list of CommentDataResponseObject items, so null and empty are distinct cases.
 */
package ru.fenroria.news.lib.comments.data.response

data class NewDataObject(
    val data: List<CommentDataResponseObject>?
)
