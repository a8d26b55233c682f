package ru.fenroria.news.lib.core.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Written for the comment list (CommentListFragment): a vertical LinearLayoutManager that keeps the
 * header row of the section at the top of the list pinned while that section scrolls under it. The
 * adapter (StickyHeaders) tells which rows are headers. The pinned copy is drawn over the list by an
 * item decoration that this manager adds to its RecyclerView; the next header pushes it up.
 */
class StickyHeadersLinearLayoutManager<T>(context: Context?) : LinearLayoutManager(context)
        where T : RecyclerView.Adapter<*>, T : StickyHeaders {

    private val decoration = HeaderDecoration()

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        view.addItemDecoration(decoration)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeItemDecoration(decoration)
        super.onDetachedFromWindow(view, recycler)
    }

    /** Every data change ends in a layout pass; the pinned copy is bound again after it. */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        decoration.boundPosition = RecyclerView.NO_POSITION
    }

    private inner class HeaderDecoration : RecyclerView.ItemDecoration() {
        private var holder: RecyclerView.ViewHolder? = null
        var boundPosition = RecyclerView.NO_POSITION

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            @Suppress("UNCHECKED_CAST")
            val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return
            val headers = adapter as? StickyHeaders ?: return
            val first = findFirstVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION || first >= adapter.itemCount) return
            val headerPosition = (first downTo 0).firstOrNull { headers.isStickyHeader(it) } ?: return
            val firstView = findViewByPosition(first) ?: return
            // A header that is itself fully in view needs no copy.
            if (headerPosition == first && getDecoratedTop(firstView) >= parent.paddingTop) return

            val view = bindHeader(adapter, parent, headerPosition)
            var offset = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: continue
                val position = getPosition(child)
                if (position > headerPosition && headers.isStickyHeader(position)) {
                    offset = minOf(0, getDecoratedTop(child) - parent.paddingTop - view.height)
                    break
                }
            }
            c.save()
            c.translate(parent.paddingLeft.toFloat(), (parent.paddingTop + offset).toFloat())
            view.draw(c)
            c.restore()
        }

        private fun bindHeader(
            adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
            parent: RecyclerView,
            position: Int
        ): View {
            val type = adapter.getItemViewType(position)
            var current = holder
            if (current == null || current.itemViewType != type) {
                current = adapter.createViewHolder(parent, type)
                holder = current
                boundPosition = RecyclerView.NO_POSITION
            }
            val view = current.itemView
            if (boundPosition != position) {
                adapter.bindViewHolder(current, position)
                boundPosition = position
                val width = parent.width - parent.paddingLeft - parent.paddingRight
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            }
            return view
        }
    }
}
