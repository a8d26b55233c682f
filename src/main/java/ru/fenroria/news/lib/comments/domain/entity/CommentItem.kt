/*
 * Flat display model of one comment: author as UserItem, total reply count, depth level,
 * background shading and an optional parent.
 */
package ru.fenroria.news.lib.comments.domain.entity

data class CommentItem(
        val date: String,
        val id: Long,
        val isInTop: Boolean,
        val text: String,
        val user: UserItem,
        val childrenSize: Int,
        val votesMinus: Int,
        val votesPlus: Int,
        val level: Int,
        val isDarkBackground: Boolean,
        val parentComment: ParentComment? = null)
