/*
 * Adds a left offset of spacing to items in a RecyclerView.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int,
                            private val includeFirstItem: Boolean): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With includeFirstItem false, only adapter position 0 gets the left offset. With true,
        // every item gets it, and outRect is otherwise left unchanged.
        if (parent.getChildAdapterPosition(view) == 0 || includeFirstItem) {
            outRect.set(spacing, 0, 0, 0)
        }
    }
}
