/*
 * Holds one comment as a tree node: its data, its replies as child nodes, its depth level, an
 * optional parent and a cache timestamp.
 */
package ru.fenroria.news.lib.comments.domain.entity

data class Comment2(
        val childList: List<Comment2>,
        val commentData: CommentData,
        val level: Int,
        var parentComment: ParentComment? = null,
        val cacheTimeStamp: Long = 0) {

  override fun toString(): String =
      "Comment(childList=$childList, commentData=$commentData, level=$level, parentComment=$parentComment, cacheTimeStamp=$cacheTimeStamp)"
}
