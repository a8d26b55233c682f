/*
 * Pairs a list position with whether that item is expanded.
 */
package ru.fenroria.news.lib.comments.domain.entity

class CommentPosition(val position: Int, val isExpanded: Boolean = false)
