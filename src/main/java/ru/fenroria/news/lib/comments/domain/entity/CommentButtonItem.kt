/*
 * Pairs a URL with a comment count for a comments button.
 */
package ru.fenroria.news.lib.comments.domain.entity

data class CommentButtonItem(
        val url: String,
        val commentsCount: Long)
