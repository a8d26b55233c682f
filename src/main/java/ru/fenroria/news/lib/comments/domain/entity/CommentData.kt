/*
 * Holds one comment's fields and author; the vote counts are mutable, and the parity of
 * parentPosition later sets background shading.
 */
package ru.fenroria.news.lib.comments.domain.entity

data class CommentData(
        val date: String,
        val id: Long,
        val isInTop: Boolean,
        val parentId: Long,
        val parentPosition: Int,
        val text: String,
        val user: User,
        var votesMinus: Int,
        var votesPlus: Int)
