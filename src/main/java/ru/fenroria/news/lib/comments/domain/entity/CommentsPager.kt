/*
 * Describes a page loader for article comments that reports loaded items and loading state to one
 * listener set through setCallback.
 */
package ru.fenroria.news.lib.comments.domain.entity

interface CommentsPager {
    val count: Int
    fun refresh()
    fun cancel()
    fun setCallback(listener: CommentsPagerListener)
    fun loadPage(articleId: Long, page: Int)
    fun retry()

    interface CommentsPagerListener {
        fun onItemsLoaded(comments: List<Comment>, complete: Boolean)
        fun onLoadingChanged(state: Boolean)
    }
}
