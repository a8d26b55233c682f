package ru.fenroria.news.lib.comments.domain.entity

/**
 * One of a user's own comments (UserCommentObject): the record it was left under, its text and
 * votes. The comments cache keeps it as a CommentSummary.
 */
data class Comment(
        val date: String,
        val id: Long,
        val isPublished: Boolean,
        val parentId: Long,
        val recordId: Long,
        val recordTitle: String,
        val recordUrl: String,
        val text: String,
        val votesMinus: Int,
        val votesPlus: Int)
