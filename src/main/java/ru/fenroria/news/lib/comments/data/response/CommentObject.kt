/*
 * Forms a comment tree: each node holds its data and its nullable list of child comments.
 */
package ru.fenroria.news.lib.comments.data.response

data class CommentObject(val data: CommentDataResponseObject?, val children: List<CommentObject>?)
