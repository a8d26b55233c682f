/*
 * Linear snap helper that hands the snap-distance and snap-view calculations to a SnapDelegate
 * built from the start position and optional listener. Attaching registers the RecyclerView with
 * the delegate before the base class attaches it.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class DragSnapHelper(position: Int, listener: OnPositionListener? = null) : LinearSnapHelper() {

    private val delegate = SnapDelegate(position, listener)

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        delegate.attach(recyclerView)
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        return delegate.calculateDistance(layoutManager, targetView)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return delegate.findSnapView(layoutManager)
    }

    /**
     * Callback for the delegate's position changes; the constructor's listener defaults to null.
     */
    interface OnPositionListener {

        fun onPositionChanged(position: Int)
    }
}
