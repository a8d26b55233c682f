/*
 * Paged comment list adapter whose init registers the row delegates, handing the comments view,
 * the listener registry and fontController to those that take them. setModel swaps the whole list
 * and refreshes every row. removeRange drops a contiguous block with a range notification. The two
 * block-title item types act as sticky headers.
 */
package unnamed

import ru.fenroria.news.lib.comments.domain.entity.CommentsBlockTitleItem
import ru.fenroria.news.lib.comments.domain.entity.PopularCommentsBlockTitleItem
import ru.fenroria.news.lib.core.ui.widget.StickyHeaders
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.LoadingDelegate

open class CommentsAdapter(
    private val commentListener: CommentsView,
    private val commentListController: ListenerRegistry,
    glide: RequestManager,
    fontController: CurrencyChartView,
    nextPageListener: Callback0<Unit>
) : PagingAdapter(nextPageListener), StickyHeaders {

    fun removeRange(start: Int, count: Int) {
        try {
            // The subList view shrinks the backing list in place. For example, start 2 and count 3
            // drop indexes 2, 3 and 4 before the adapter is notified.
            items.subList(start, start + count).clear()
            notifyItemRangeRemoved(start, count)
        } catch (e: Exception) {
            // invalid ranges are ignored
        }
    }

    open fun setModel(model: List<Any>) {
        // Clearing first makes items equal to model exactly. No diff is computed, so
        // notifyDataSetChanged rebinds every row.
        items.clear()
        items.addAll(model)
        notifyDataSetChanged()
    }

    init {
        val delegateManager = delegatesManager
        delegateManager.addDelegate(CommentsBlockTitleAdapter(commentListener))
        delegateManager.addDelegate(CommentListAdapter(commentListener, commentListController, fontController))
        delegateManager.addDelegate(CommentsEmptyDelegate())
        delegateManager.addDelegate(CommentsLoader())
        delegateManager.addDelegate(CommentTitleDelegate())
        delegateManager.addDelegate(PopularCommentsTitleAdapter(commentListener))
        delegateManager.addDelegate(CommentsTopBlockAdapter(commentListener, commentListController, fontController))
        delegateManager.addDelegate(CommentButtonAdapterDelegate(commentListener))
        delegateManager.addDelegate(LoadingDelegate())
    }

    override fun isStickyHeader(position: Int): Boolean {
        return (items[position] is CommentsBlockTitleItem
                || items[position] is PopularCommentsBlockTitleItem)
    }
}
