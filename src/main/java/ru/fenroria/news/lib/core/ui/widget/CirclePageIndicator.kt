/*
 * Draws one dot per adapter page, centred in the view. setViewPager attaches it as a page change
 * listener, and each onPageSelected moves the filled dot. The page count is read at every draw, so
 * a changed adapter shows at the next invalidate.
 */
package ru.fenroria.news.lib.core.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots under a pager, one per page; the dot of the current page is filled.
 */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val density = resources.displayMetrics.density
    /**
     * Sizes are in dp scaled by density: at density 2 the radius is 7px and the gap 12px.
     */
    private val radius = 3.5f * density
    private val gap = 6f * density
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        style = Paint.Style.STROKE
        strokeWidth = density
    }

    private var viewPager: ViewPager? = null
    private var currentPage = 0

    fun setViewPager(pager: ViewPager) {
        // Detach from any earlier pager so its page changes no longer move this indicator.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        currentPage = pager.currentItem
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = viewPager?.adapter?.count ?: 0
        // With no pager, no adapter or no pages, nothing is drawn.
        if (count == 0) return
        val step = radius * 2 + gap
        // Centres the row. Example: 3 dots, radius 7, gap 12, step 26, so the row is 3·26−12 =
        // 66px wide; in a 200px view the first centre is (200−66)/2+7 = 74, then 100 and 126.
        var x = (width - (count * step - gap)) / 2f + radius
        val y = height / 2f
        for (i in 0 until count) {
            canvas.drawCircle(x, y, radius, if (i == currentPage) fillPaint else strokePaint)
            x += step
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        currentPage = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
