package ru.fenroria.news.lib.core.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.min

/**
 * A frame that its content can be dragged down (or up) out of, to dismiss the screen: the nested
 * scrolls its child does not use past its edge, and a vertical drag that no nested scrolling child
 * takes, move the frame, with growing resistance (elastic),
 * and letting go beyond dragDismissDistance dismisses; otherwise the frame springs back. Listeners
 * (addListener/removeListener; UiFader for an activity) hear every drag step and the dismissal.
 */
class ElasticDragDismissFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** How far the content must be dragged to dismiss on release. */
    var dragDismissDistance: Float = 100f * resources.displayMetrics.density

    /** How much the drag is damped: 1 moves with the finger, less resists more. */
    var dragElasticity: Float = 0.8f

    private var totalDrag = 0f
    private var draggingDown = false
    private var draggingUp = false
    private val listeners = mutableListOf<ElasticDragDismissCallback>()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var nestedScrolling = false
    private var downX = 0f
    private var lastY = 0f

    /** Hears the drag of an ElasticDragDismissFrameLayout. */
    abstract class ElasticDragDismissCallback {
        /**
         * One step of a drag: elasticOffset is the damped drag as a share of the dismiss distance
         * (0..1), elasticOffsetPixels the damped offset, rawOffset and rawOffsetPixels the undamped
         * ones. Back at rest all are 0.
         */
        open fun onDrag(elasticOffset: Float, elasticOffsetPixels: Float, rawOffset: Float, rawOffsetPixels: Float) {}

        /** The content was let go beyond the dismiss distance. */
        open fun onDragDismissed() {}
    }

    /** A callback for an activity's content: by default it only finishes the activity on dismissal. */
    open class UiFader(private val activity: Activity) : ElasticDragDismissCallback() {
        override fun onDragDismissed() {
            activity.finishAfterTransition()
        }
    }

    fun addListener(listener: ElasticDragDismissCallback) {
        listeners.add(listener)
    }

    fun removeListener(listener: ElasticDragDismissCallback) {
        listeners.remove(listener)
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        nestedScrolling = nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
        return nestedScrolling
    }

    // The frame's own drag: y in the parent's coordinates, as the frame itself moves.
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val y = event.y + translationY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; lastY = y; nestedScrolling = false }
            MotionEvent.ACTION_MOVE -> return !nestedScrolling && abs(y - lastY) > touchSlop && abs(y - lastY) > abs(event.x - downX)
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val y = event.y + translationY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = y
            MotionEvent.ACTION_MOVE -> (lastY - y).toInt().let { dragScale(it); lastY -= it }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onStopNestedScroll(this)
        }
        return true
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // While dragged, a scroll back towards rest moves the frame first.
        if (draggingDown && dy > 0 || draggingUp && dy < 0) {
            dragScale(dy)
            consumed[1] = dy
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        dragScale(dyUnconsumed)
    }

    override fun onStopNestedScroll(child: View) {
        if (abs(totalDrag) >= dragDismissDistance) {
            listeners.toList().forEach { it.onDragDismissed() }
        } else {
            animate().translationY(0f).setDuration(200L).start()
            totalDrag = 0f
            draggingDown = false
            draggingUp = false
            dispatchDrag(0f, 0f, 0f, 0f)
        }
    }

    private fun dragScale(scroll: Int) {
        if (scroll == 0) return
        totalDrag += scroll
        if (scroll < 0 && !draggingUp && !draggingDown) draggingDown = true
        if (scroll > 0 && !draggingUp && !draggingDown) draggingUp = true

        // Resistance grows with the distance: a log curve of the share of the dismiss distance.
        var dragFraction = log10(1 + abs(totalDrag) / dragDismissDistance).toFloat()
        var dragTo = dragFraction * dragDismissDistance * dragElasticity
        if (draggingUp) dragTo *= -1f
        translationY = dragTo

        if (draggingDown && totalDrag >= 0 || draggingUp && totalDrag <= 0) {
            totalDrag = 0f
            dragTo = 0f
            dragFraction = 0f
            draggingDown = false
            draggingUp = false
            translationY = 0f
        }
        dispatchDrag(dragFraction, dragTo, min(1f, abs(totalDrag) / dragDismissDistance), totalDrag)
    }

    private fun dispatchDrag(elasticOffset: Float, elasticOffsetPixels: Float, rawOffset: Float, rawOffsetPixels: Float) {
        listeners.toList().forEach { it.onDrag(elasticOffset, elasticOffsetPixels, rawOffset, rawOffsetPixels) }
    }
}
