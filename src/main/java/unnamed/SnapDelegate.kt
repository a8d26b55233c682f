/*
 * Keeps the state that DragSnapHelper's snapping needs between calls. attach comes first, because
 * it records the layout direction and hooks up the scroll listener. findSnapView then picks the
 * view to snap to and remembers its adapter position. calculateDistance turns that view into the x
 * and y scroll still needed, and the scroll listener reports the remembered position once
 * scrolling stops. The orientation helpers are made on first use and kept afterwards, so they stay
 * tied to the first layout manager passed in.
 */
package unnamed

import android.view.Gravity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * The snapping rules of DragSnapHelper: a scrolled list comes to rest with an item aligned to the
 * gravity edge (Gravity.START/END for horizontal lists, TOP/BOTTOM for vertical ones). The item
 * snapped to is the first (or last) one showing more than half of itself; at the list's end nothing
 * is snapped, so the last items stay reachable. When the list settles, listener hears the position
 * snapped to.
 */
class SnapDelegate(private val gravity: Int, private val listener: DragSnapHelper.OnPositionListener?) {

    /**
     * Set only for START or END gravity; for TOP or BOTTOM it stays false, because the layout
     * direction does not matter there.
     */
    private var isRtl = false
    private var horizontalHelper: OrientationHelper? = null
    private var verticalHelper: OrientationHelper? = null
    /**
     * Written by every findSnapView call, and NO_POSITION when no view was chosen.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the settle to idle reports, and only when the last findSnapView found a view.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && snapPosition != RecyclerView.NO_POSITION) {
                listener?.onPositionChanged(snapPosition)
            }
        }
    }

    fun attach(recyclerView: RecyclerView?) {
        recyclerView ?: return
        if (gravity == Gravity.START || gravity == Gravity.END) {
            isRtl = ViewCompat.getLayoutDirection(recyclerView) == ViewCompat.LAYOUT_DIRECTION_RTL
        }
        if (listener != null) {
            // Removing first means that calling attach again on the same list does not register
            // the listener twice.
            recyclerView.removeOnScrollListener(scrollListener)
            recyclerView.addOnScrollListener(scrollListener)
        }
    }

    fun calculateDistance(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = horizontalHelper(layoutManager)
            // In RTL the start edge is on the right, so the test flips: START with LTR and END
            // with RTL both measure to the start edge.
            val toStart = (gravity == Gravity.START) != isRtl
            out[0] = if (toStart) distanceToStart(targetView, helper) else distanceToEnd(targetView, helper)
        }
        if (layoutManager.canScrollVertically()) {
            val helper = verticalHelper(layoutManager)
            // Any gravity other than TOP, including BOTTOM, measures to the end edge.
            out[1] = if (gravity == Gravity.TOP) distanceToStart(targetView, helper) else distanceToEnd(targetView, helper)
        }
        return out
    }

    fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager) return null
        val helper = if (layoutManager.canScrollHorizontally()) horizontalHelper(layoutManager) else verticalHelper(layoutManager)
        val toStart = when (gravity) {
            Gravity.START -> !isRtl
            Gravity.END -> isRtl
            Gravity.TOP -> true
            else -> false
        }
        val view = if (toStart) findStartView(layoutManager, helper) else findEndView(layoutManager, helper)
        snapPosition = view?.let { layoutManager.getPosition(it) } ?: RecyclerView.NO_POSITION
        return view
    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int =
        helper.getDecoratedStart(targetView) - helper.startAfterPadding

    private fun distanceToEnd(targetView: View, helper: OrientationHelper): Int =
        helper.getDecoratedEnd(targetView) - helper.endAfterPadding

    private fun findStartView(layoutManager: LinearLayoutManager, helper: OrientationHelper): View? {
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        // At the end of the list nothing snaps, so the last items can be fully shown.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) return null
        val child = layoutManager.findViewByPosition(first) ?: return null
        // This is the share of the first child still on screen. With no start padding, a decorated
        // end of 60 px on a 100 px item gives 0.6, so that item snaps. At 40 px the share is 0.4,
        // and the next item is chosen.
        val visible = helper.getDecoratedEnd(child).toFloat() / helper.getDecoratedMeasurement(child)
        return if (visible > 0.5f) child else layoutManager.findViewByPosition(first + 1)
    }

    private fun findEndView(layoutManager: LinearLayoutManager, helper: OrientationHelper): View? {
        val last = layoutManager.findLastVisibleItemPosition()
        if (last == RecyclerView.NO_POSITION) return null
        // This mirrors the start case: when the first item is fully shown, the list is at its
        // start and nothing snaps.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) return null
        val child = layoutManager.findViewByPosition(last) ?: return null
        // A 100 px last item that starts 30 px before the end shows 30/100 = 0.3, so the item
        // before it is used instead.
        val visible = (helper.totalSpace - helper.getDecoratedStart(child)).toFloat() / helper.getDecoratedMeasurement(child)
        return if (visible > 0.5f) child else layoutManager.findViewByPosition(last - 1)
    }

    private fun horizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        horizontalHelper ?: OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }

    private fun verticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        verticalHelper ?: OrientationHelper.createVerticalHelper(layoutManager).also { verticalHelper = it }
}
