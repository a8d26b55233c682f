/*
 * Holds one comment from a user-comments response; every field is nullable, and
 * parseToUserCommentsContainer replaces nulls with defaults.
 */
package ru.fenroria.news.lib.comments.data.response

data class UserCommentObject(
        val date: String?,
        val id: Long?,
        val isPublished: Boolean?,
        val links: LinksObject?,
        val parentId: Long?,
        val recordId: Long?,
        val recordTitle: String?,
        val recordUrl: String?,
        val text: String?,
        val votesMinus: Int?,
        val votesPlus: Int?
)
