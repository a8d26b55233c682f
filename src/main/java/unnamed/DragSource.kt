/*
 * Lets a drag-capable object take one listener for start, end and cancel.
 */
package unnamed

interface DragSource {
    interface DragListener {
        fun onDragStart()
        fun onDragEnd()
        fun onDragCancel()
    }

    fun setDragListener(listener: DragListener)
}
