/*
 * Pairs comment branches with top comments; both may be null in a response.
 */
package ru.fenroria.news.lib.comments.data.response

data class CommentsResponseObject(
        val comments: CommentsObject?,
        val top_comments: TopCommentsObject?
)
