/*
 * Extends NewsListAdapter2 with swipe-to-delete. An ItemTouchHelper, attached when the adapter
 * joins a RecyclerView, lets rows be swiped left, removes the swiped item through removeItemAt and
 * reports its news id to onSwipeItemListener. Dragging is disabled.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import unnamed.CommentUpdater
import unnamed.TextNewsItem
import unnamed.TimestampBinder

open class SwipeDeleteAdapter(
    private val onSwipeItemListener: (id: Long) -> Unit,
    onListItemClickListener: CommentUpdater,
    nextPageListener: () -> Unit,
    listItemStyle: TimestampBinder,
    glide: RequestManager,
    widgetColorDark: Int
) : NewsListAdapter2(onListItemClickListener, nextPageListener, listItemStyle, glide = glide,
    viewMode = widgetColorDark
) {

    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Zero drag flags and only LEFT as the swipe flag.
            return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // This can be -1 (RecyclerView.NO_POSITION) when the holder is no longer bound to a
            // position. removeItemAt returns -1 for it without touching the list.
            val adapterPosition = viewHolder.adapterPosition
            val id = removeItemAt(adapterPosition)

            // The listener fires only when an item was actually removed.
            if (id != -1L) {
                onSwipeItemListener.invoke(id)
            }
        }
    })

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The helper is attached here; without this call, swipes on the list are never detected.
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Returns the removed news id, or -1 when the position is -1, the item is not a
     * TextNewsItem, or it has no details. In those cases the list is unchanged.
     */
    fun removeItemAt(position: Int): Long {
        if (position == -1) {
            return -1L
        }

        val deletedItem = items[position] as? TextNewsItem
        deletedItem?.newsDetails?.let {
            val newsDetailsId = it.id
            items.removeAt(position)
            notifyItemRemoved(position)

            return newsDetailsId
        }
        return -1L
    }

    companion object
}
