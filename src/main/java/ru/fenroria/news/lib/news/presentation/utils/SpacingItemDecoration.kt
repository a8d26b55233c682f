/*
 * Adds the same horizontal gap, read from a dimension resource, to the left and right of every
 * RecyclerView item; vertical offsets stay untouched.
 */
package ru.fenroria.news.lib.news.presentation.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(context: Context, spacingRes: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * getDimension returns pixels as a float, and toInt truncates, so 12.75 becomes 12.
     */
    private val spacingPx = context.resources.getDimension(spacingRes).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = spacingPx
        outRect.right = spacingPx
    }

}
