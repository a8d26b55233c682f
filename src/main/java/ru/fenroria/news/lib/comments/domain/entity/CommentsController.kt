/*
 * Defines the contract between the comments presenter and its screen. CommentsController combines
 * scroll, vote, action and scroll-listener callbacks with commands for loading, sorting and
 * expanding comments. CommentsView is the screen side that list states are pushed into. A view
 * must be attached through attachController before any results can reach it. CommentsViewBase
 * gives empty defaults for every view method except onVoteChanged, so an implementer overrides
 * only what it needs.
 */
package ru.fenroria.news.lib.comments.domain.entity

interface CommentsController : ScrollPosition, CommentVoteCallback,
    CommentActionListener, ScrollListener{
    fun getSorting(): SortOrder
    fun setSorting(sorting: SortOrder)
    fun reload()
    fun cancel()
    fun loadReplies(commentId: Long)
    fun loadDetails(commentId: Long)
    fun toggleSorting()
    fun setArticle(articleId: Long, page: Int, repliesEnabled: Boolean)
    fun filterItems()
    fun retry()
    fun setListener(listener: () -> Unit)
    fun pause()
    /**
     * Takes the screen-side CommentsView; the presenter keeps it and forwards loader callbacks to
     * it.
     */
    fun attachController(commentsController: CommentsView)
    fun beginLoading()
    fun setTotalCount(totalCount: Int)

    interface CommentsViewBase : CommentsView {
        override fun showComments(
            list: MutableList<Any>,
            totalCount: Int?,
            sorting: SortOrder?,
            commentsCount: Long?,
            scrollTop: Boolean
        ) {
        }

        override fun setItems(comments: List<Any>) {}
        override fun setRefreshing(state: Boolean) {}
        override fun showLoading(state: Boolean) {}
        override fun removeDetailsItems(position: Int, count: Int, stopVideo: Boolean) {}
        override fun setDetailsLoading(state: Boolean) {}
        override fun scrollTo(index: Int) {}
        override fun setNearTop(nearTop: Boolean) {}
        override fun setEndReached(endReached: Boolean) {}
    }

    interface CommentsView {
        /**
         * list mixes row items such as title rows, comment items, loading and error rows; the
         * presenter passes null for totalCount or commentsCount on some paths, and scrollTop asks
         * for a jump to the start.
         */
        fun showComments(
            list: MutableList<Any>,
            totalCount: Int? = null,
            sorting: SortOrder? = null,
            commentsCount: Long? = null,
            scrollTop: Boolean = false
        )

        fun setItems(comments: List<Any>)
        fun setRefreshing(state: Boolean)
        fun showLoading(state: Boolean)
        fun removeDetailsItems(position: Int, count: Int, stopVideo: Boolean = true)
        fun setDetailsLoading(state: Boolean)
        fun scrollTo(index: Int)
        fun setNearTop(nearTop: Boolean)
        fun setEndReached(endReached: Boolean)
        fun onVoteChanged(commentId:Long, positive: Boolean)
    }
}
