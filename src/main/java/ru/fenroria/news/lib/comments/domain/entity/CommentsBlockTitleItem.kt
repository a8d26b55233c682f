/*
 * Header data for a comments block: a mutable count and an optional sort order.
 */
package ru.fenroria.news.lib.comments.domain.entity

data class CommentsBlockTitleItem(var commentsCount: Long, val sort: SortOrder?)
