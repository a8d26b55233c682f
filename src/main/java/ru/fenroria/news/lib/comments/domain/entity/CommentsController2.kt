/*
 * Declares the operations a comment loader exposes for refresh, paging, sorting and cancellation,
 * and the CommentsView callbacks it uses to report loading, errors, emptiness and new comments.
 */
package ru.fenroria.news.lib.comments.domain.entity

import unnamed.CommentAttachments

interface CommentsController2 {
    fun refresh()

    fun addListener(listener: () -> Unit)

    fun cancelLoading()

    val attachments: CommentAttachments?

    fun setSorting(sorting: SortOrder)

    val loadedCount: Long

    fun loadComments(targetId: Long, limit: Int)

    fun setView(view: CommentsView)

    fun cancel()

    fun loadMore()

    /**
     * The controller pushes loading state, failures and comment batches into this view.
     */
    interface CommentsView {
        fun setRefreshing(refreshing: Boolean)
        fun showEmptyState()
        fun prependComments(comments: List<Comment2>)
        fun appendComments(comments: List<Comment2>)
        fun showFailure(th: Throwable)
        fun showError(th: Throwable)
        fun showLoading(loading: Boolean)
    }
}
