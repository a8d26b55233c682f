package ru.fenroria.news.lib.support.presentation.widget.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView

/**
 * The size Int.MAX_VALUE shr 2 fits the 30-bit size field of a MeasureSpec, so AT_MOST with it
 * never limits the grid's height.
 */
class ExpandedGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : GridView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Allow the grid to take as much height as it needs so that all rows are shown
        val expandSpec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2,
                View.MeasureSpec.AT_MOST)

        super.onMeasure(widthMeasureSpec, expandSpec)

        val params = layoutParams

        // Storing the measured height in the layout params keeps the full height for a parent that
        // sizes the grid from its params.
        params.height = measuredHeight
    }

}
