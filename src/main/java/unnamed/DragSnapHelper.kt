package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DragSnapHelper(position: Int, listener: OnPositionListener? = null) : androidx.recyclerview.widget.s() {

    private val delegate = SnapDelegate(position, listener)

    override fun b(recyclerView: RecyclerView?) {
        // The delegate receives the view before super.b runs.
        delegate.attach(recyclerView)
        super.b(recyclerView)
    }

    /**
     * c and h both delegate entirely to SnapDelegate.
     */
    override fun c(layoutManager: RecyclerView.p, targetView: View): IntArray? {
        return delegate.calculateDistance(layoutManager, targetView)
    }

    override fun h(layoutManager: RecyclerView.p): View? {
        return delegate.findSnapView(layoutManager)
    }

    interface OnPositionListener {

        fun onPositionChanged(position: Int)
    }
}
