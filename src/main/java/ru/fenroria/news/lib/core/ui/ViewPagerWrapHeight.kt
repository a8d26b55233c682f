/*
 * Pager that sizes its height to its tallest child. Each child is measured with the given width
 * and an unbounded height, and the largest result becomes an exact height spec.
 */
package ru.fenroria.news.lib.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ViewPagerWrapHeight @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPagerFixed(context, attrs) {


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxChildHeight = 0
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)

                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val h = child.measuredHeight
                if (h > maxChildHeight) maxChildHeight = h
            }
        }
        // With no children, or only zero-height ones, the incoming spec is used unchanged. For
        // example, children of 120 and 300 px give EXACTLY 300.
        val view = if (maxChildHeight != 0) MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, view)
    }
}
