package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ColorRes
import ru.fenroria.news.lib.core.DimenRes

/**
 * Draws a line under each visible child except the last, inset by these paddings plus each child's
 * own side margins.
 */
class MarginDividerDecoration(
    private val startPadding: Float = 0f,
    private val endPadding: Float = 0f
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // left padding of separator line.
        val start = parent.paddingLeft + startPadding

        // right padding of separator line.
        val end = parent.width - parent.paddingRight - endPadding

        // Number of children to draw a divider under; the last one gets none
        val childCount = parent.childCount - 1

        // Example: 5 children give 4 lines; with 0 or 1 child the loop does not run.
        for (i in 0 until childCount) {

            // Get view
            val view = parent.getChildAt(i)

            // For each item, we get margin params and account for start and end margins
            val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // The cast above throws if a child's layout params are not MarginLayoutParams. Lines
            // are drawn over the children at each bottom edge.
            val top = view.bottom.toFloat()
            val marginStart = marginParams.leftMargin
            val marginEnd = marginParams.rightMargin

            // This line will draw the divider line with margins at the ends
            c.drawLine(start + marginStart, top, end - marginEnd, top, Paint().apply {
                color = ContextCompat.getColor(parent.context, ColorRes.divider_color)

                strokeWidth = view.context.resources
                    .getDimension(DimenRes.divider_thickness)
            })
        }
    }

}
