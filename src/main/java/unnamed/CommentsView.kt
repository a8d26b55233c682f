/*
 * View contract for a comment list that reports and sets sort order and page, and removes, hides,
 * opens or marks votes on comments by id.
 */
package unnamed

import ru.fenroria.news.lib.comments.domain.entity.SortOrder

interface CommentsView {

    fun getSortOrder(): Int
    fun getComment(): SortOrder
    fun clear()
    fun refresh()
    fun removeComment(commentId: Long)
    fun openComment(commentId: Long)
    fun setVoteState(commentId: Long, wasVoted: Boolean)
    fun openCommentsByUrl(url: String)
    fun setPage(page: Int)
    fun setSortOrder(value: Int)
    fun hideComment(commentId: Long)
    fun deleteComment(l: Long)
}
