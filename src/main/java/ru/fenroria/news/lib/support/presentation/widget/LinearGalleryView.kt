/*
 * A LinearLayout that inflates a GridView, binds it to a GalleryAdapter and lets the user reorder
 * cells by long-pressing and dragging them. Adapter data callbacks go through AdapterListener to
 * an optional OnGalleryItemsChangeListener. A list of pending paths decides whether dragging is
 * allowed: new drags start only while it is empty, and an added item or finished progress entry
 * removes its path. At construction no path exists yet, so the DragController is always created
 * and registered on the adapter.
 */
package ru.fenroria.news.lib.support.presentation.widget

import android.content.ClipData
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout

import ru.fenroria.news.lib.support.presentation.widget.gallery.AbstractGalleryItem
import ru.fenroria.news.lib.support.presentation.widget.gallery.GalleryAdapter
import ru.fenroria.news.lib.support.presentation.widget.gallery.GalleryItem
import ru.fenroria.news.lib.support.presentation.widget.gallery.GridCell

import unnamed.R

import kotlin.math.sign

class LinearGalleryView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attr, defStyleAttr) {

    /**
     * Recomputed on each read, so an addPath call blocks new drags from that moment on, because
     * onLongClick checks this value.
     */
    val isDragEnabled: Boolean
        get() = !hasPaths()

    private lateinit var adapter: GalleryAdapter
    /**
     * Holds distinct pending paths. pathCount mirrors its size through addPath, removePath and
     * onCleared.
     */
    private val paths: MutableList<String> = mutableListOf()

    private var pathCount: Int = 0

    private var changeListener: OnGalleryItemsChangeListener? = null

    private lateinit var gridView: GridView
    private lateinit var dragController: DragController

    /**
     * Builds a fresh list from adapter positions 0 until dataCount. The !! requires every position
     * below dataCount to return an item.
     */
    val items: List<GalleryItem>
        get() {
            val items = mutableListOf<GalleryItem>()
            val count = itemCount
            for (i in 0 until count) {
                items.add(adapter.getItem(i)!!)
            }
            return items

        }

    val itemCount: Int
        get() = adapter.dataCount

    fun hasPaths(): Boolean {
        return pathCount > 0
    }

    /**
     * init() creates the adapter and inflates the grid first, because readAttributes writes to
     * gridView.
     */
    init {
        init()
        val array = context.obtainStyledAttributes(attr, R.styleable.LinearGalleryView)
        readAttributes(array)
    }

    /**
     * Returns how many adapter items have the given type.
     */
    fun getItemType(type: Int): Int {
        return adapter.countItemsOfType(type)
    }

    /**
     * Only attributes that are present are applied. One spacing value sets both grid axes. The
     * array is recycled at the end and must not be read after that.
     */
    private fun readAttributes(array: TypedArray) {
        if (array.hasValue(R.styleable.LinearGalleryView_lg_itemStyle)) {
            adapter.setItemStyle(
                array.getResourceId(
                    R.styleable.LinearGalleryView_lg_itemStyle, 0
                )
            )
        }
        if (array.hasValue(R.styleable.LinearGalleryView_lg_newItemStyle)) {
            adapter.setAddingStyle(array.getResourceId(
                R.styleable.LinearGalleryView_lg_newItemStyle, 0
            ))
        }
        if (array.hasValue(R.styleable.LinearGalleryView_lg_itemWidth)) {
            gridView.columnWidth = array.getDimensionPixelSize(R.styleable.LinearGalleryView_lg_itemWidth, 0)
        }
        if (array.hasValue(R.styleable.LinearGalleryView_lg_itemSpacing)) {
            val value = array.getDimensionPixelSize(R.styleable.LinearGalleryView_lg_itemSpacing, 0)
            gridView.verticalSpacing = value
            gridView.horizontalSpacing = value
        }

        array.recycle()
    }

    /**
     * setupAdapter must run before inflateLayout, because the grid is bound to the adapter that
     * setupAdapter creates.
     */
    fun init() {
        setupAdapter()
        inflateLayout()
    }

    /**
     * If drag were disabled here, dragController would stay uninitialized. dispatchItemsChanged
     * avoids reading it in that case only through short-circuit evaluation.
     */
    private fun setupDragController() {
        if (isDragEnabled) {
            dragController = DragController()
            adapter.setOnLongClickListener(dragController)
            adapter.setOnDragListener(dragController)
        }
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.view_linear_gallery, this, true)

        // Inside this block, adapter means the GridView's own adapter property, so the line binds
        // the grid to this view's adapter.
        with(findViewById<GridView>(R.id.grid)) {
            adapter = this@LinearGalleryView.adapter
            gridView = this
        }
    }

    private fun setupAdapter() {
        adapter = GalleryAdapter(context, isDragEnabled)
        adapter.setDataChangeListener(AdapterListener())
        setupDragController()
    }

    private fun dispatchItemsChanged() {
        // Stays silent while a swap is pending (dragFrom and dragTo both set), so moves made
        // during a drag are not reported. The single report comes from ACTION_DRAG_ENDED after
        // both indices are reset to -1.
        if (changeListener != null && (!isDragEnabled || !dragController.isReadyToSwap)) {
            changeListener!!.onItemsChanged(items)
        }
    }

    /**
     * An added item drops its path from the pending list, which can make dragging possible again.
     * onCleared passes null here.
     */
    private fun dispatchItemAdded(galleryItem: GalleryItem?) {
        galleryItem?.let {
            removePath(it.getPath())
        }
        changeListener?.onItemAdded(galleryItem)
    }

    private fun dispatchItemRemoved(galleryItem: GalleryItem) {
        changeListener?.onItemRemoved(galleryItem)
    }

    fun addItem(galleryItem: GalleryItem) {
        adapter.addItem(galleryItem)
    }

    fun insertItem(galleryItem: AbstractGalleryItem) {
        adapter.addAddingItem(galleryItem)
    }

    fun updateItem(galleryItem: GalleryItem) {
        adapter.updateItem(galleryItem)
    }

    fun removeItem(galleryItem: GalleryItem) {
        adapter.removeItem(galleryItem)
    }

    fun setItems(items: List<GalleryItem>) {
        adapter.setItems(items)
    }

    fun setOnGalleryItemsChangeListener(changeListener: OnGalleryItemsChangeListener) {
        this.changeListener = changeListener
    }

    /**
     * Duplicates are ignored, so pathCount counts distinct paths.
     */
    fun addPath(path: String) {
        if (!paths.contains(path)) {
            paths.add(path)
            pathCount++
        }
    }

    /**
     * Removing a path that is not in the list, null included, does nothing.
     */
    fun removePath(path: String?) {
        if (paths.contains(path)) {
            paths.remove(path)
            pathCount--
        }
    }

    fun clearItems() {
        adapter.clear()
    }

    interface OnGalleryItemsChangeListener {
        fun onItemsChanged(allItems: List<GalleryItem>)
        fun onItemAdded(galleryItem: GalleryItem?)
        fun onItemRemoved(galleryItem: GalleryItem)
    }

    /**
     * onProgressRemoved only drops the item's path and does not notify the change listener.
     */
    private inner class AdapterListener : GalleryAdapter.DataChangeListener() {
        override fun onOrderChanged(adapter: GalleryAdapter) {
            dispatchItemsChanged()
        }

        override fun onItemAdded(adapter: GalleryAdapter, item: GalleryItem) {
            super.onItemAdded(adapter, item)
            dispatchItemAdded(item)
        }

        override fun onProgressRemoved(adapter: GalleryAdapter, item: GalleryItem) {
            super.onProgressRemoved(adapter, item)
            removePath(item.getPath())
        }

        override fun onItemRemoved(adapter: GalleryAdapter, item: GalleryItem) {
            super.onItemRemoved(adapter, item)
            dispatchItemRemoved(item)
        }

        /**
         * After a clear, both the path list and its counter start from zero, and the listener gets
         * onItemAdded(null).
         */
        override fun onCleared(adapter: GalleryAdapter) {
            super.onCleared(adapter)
            paths.clear()
            pathCount = 0
            dispatchItemAdded(null)
        }
    }

    /**
     * One instance serves as long-click and drag listener for all cells. dragFrom and dragTo hold
     * adapter positions and are -1 when no swap is pending.
     */
    private inner class DragController : View.OnLongClickListener, View.OnDragListener {
        private var dragSource: GridCell? = null
        private var dragItem: GalleryItem? = null
        private var targetItem: GalleryItem? = null
        private var dragFrom = -1
        private var dragTo = -1
        private var dragInProgress: Boolean = false

        val isReadyToSwap: Boolean
            get() = dragFrom > -1 && dragTo > -1

        /**
         * Cells are reached by position minus firstVisiblePosition, so both positions must be on
         * screen. Within one row, items shift one step towards from. For example, with from=1 and
         * to=3, cell 1 takes cell 2's item, cell 2 takes cell 3's item, and cell 3 gets the old
         * item of cell 1. Across rows the two cells simply exchange items.
         */
        private fun swapCells(from: Int, to: Int) {
            val first = gridView.firstVisiblePosition
            val fromCell = gridView.getChildAt(from - first) as GridCell
            val toCell = gridView.getChildAt(to - first) as GridCell
            val numColumns = gridView.numColumns
            // Integer division gives the row. With 3 columns, from=1 and to=4 give 0-1=-1, so the
            // cells are exchanged directly.
            val rowsDiff = from / numColumns - to / numColumns
            if (rowsDiff == 0) {
                val tempData = fromCell.galleryItem
                val shift = sign((to - from).toFloat()).toInt()
                var i = from
                while (i != to) {
                    (gridView.getChildAt(i - first) as GridCell).setGalleryItem((gridView.getChildAt(i + shift - first) as GridCell).galleryItem)
                    i += shift
                }
                toCell.setGalleryItem(tempData)
            } else {
                val tempData = fromCell.galleryItem
                fromCell.setGalleryItem(toCell.galleryItem)
                toCell.setGalleryItem(tempData)
            }
        }

        /**
         * The empty text/plain ClipData exists so that ACTION_DRAG_STARTED, which accepts only
         * that MIME type, lets cells take part. startDragAndDrop is used from API 24 on, startDrag
         * before that.
         */
        private fun startDrag(cell: GridCell) {
            val data = ClipData.newPlainText("", "")
            val shadow = CellShadowBuilder(cell)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cell.startDragAndDrop(data, shadow, null, 0)
            } else {
                cell.startDrag(data, shadow, null, 0)
            }
            dragSource = cell
            dragInProgress = true
        }

        // event handlers
        override fun onLongClick(v: View): Boolean {
            val cell = v as GridCell
            // The long click counts as consumed only when a drag actually starts.
            val start = isDragEnabled && cell.isDragSource
            if (start) {
                startDrag(cell)
            }
            return start
        }

        override fun onDrag(v: View, event: DragEvent): Boolean {
            // Cells ignore drag events until this controller has started a drag.
            if (dragSource == null) {
                return false
            }
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    // Every cell returns true so that it keeps getting events for this drag. Only
                    // the source cell is told that the drag started.
                    if (event.clipDescription.hasMimeType("text/plain")) {
                        if (v == dragSource) {
                            dragSource!!.onDragStarted()
                        }
                        return true
                    }
                    return false
                }
                DragEvent.ACTION_DRAG_LOCATION -> {
                }
                DragEvent.ACTION_DRAG_ENTERED -> if (v != dragSource) {
                    val vCell = v as GridCell
                    if (vCell.isDropTarget) {
                        // Entering a target when the source has no item rejects the event.
                        // getItemId supplies the positions that swapCells and moveItem use.
                        dragItem = dragSource!!.galleryItem ?: return false
                        targetItem = vCell.galleryItem
                        dragFrom = adapter.getItemId(dragItem!!)
                        dragTo = adapter.getItemId(targetItem!!)
                        if (isReadyToSwap) {
                            swapCells(dragFrom, dragTo)
                            dragSource!!.onDragEnter(vCell)
                            // The adapter move follows the visual swap, so the data matches what
                            // the cells show.
                            adapter.moveItem(dragTo, dragItem!!, gridView.numColumns)
                        }
                    }
                }
                DragEvent.ACTION_DRAG_EXITED -> if (v != dragSource) {
                    val vCell = v as GridCell
                    // Leaving the target undoes the enter step: the cells swap back and the item
                    // returns to dragFrom.
                    if (vCell.isDropTarget && dragItem != null && isReadyToSwap) {
                        swapCells(dragTo, dragFrom)
                        dragSource!!.onDragExit(vCell)
                        adapter.moveItem(dragFrom, dragItem!!, gridView.numColumns)
                    }
                }
                // Clearing the state on drop keeps the current arrangement and makes isReadyToSwap
                // false for the ENDED step.
                DragEvent.ACTION_DROP -> {
                    dragItem = null
                    targetItem = null
                    dragFrom = -1
                    dragTo = -1
                }
                // ENDED reaches every cell that accepted STARTED. The first one with a successful
                // result clears dragInProgress, so the adapter refresh and the listener report run
                // once per drag.
                DragEvent.ACTION_DRAG_ENDED -> {
                    (v as GridCell).onDragEnded()
                    dragFrom = -1
                    dragTo = -1
                    if (dragInProgress && event.result) {
                        dragInProgress = false
                        adapter.notifyDataSetChanged()
                        dispatchItemsChanged()
                    }
                }
                else -> return false
            }
            return true
        }
    }

    /**
     * The drag shadow is a centre-cropped copy of the cell's image, sized to that image view.
     */
    private class CellShadowBuilder(v: View) : View.DragShadowBuilder(v) {
        private val shadowImage: Drawable
        private val shadowWidth: Int
        private val shadowHeight: Int

        override fun onProvideShadowMetrics(size: Point, touch: Point) {
            shadowImage.setBounds(0, 0, shadowWidth, shadowHeight)
            size.set(shadowWidth, shadowHeight)
            // The touch point is placed at the centre of the shadow.
            touch.set(shadowWidth / 2, shadowHeight / 2)
        }

        override fun onDrawShadow(canvas: Canvas) {
            shadowImage.draw(canvas)
        }

        /**
         * Crops the bitmap to the shadow's aspect ratio around its centre. Example: a 200x100
         * source and a 50x50 shadow give 10000 > 5000, so k1=0.5 and k2=1. That yields w=100,
         * h=100 and an x offset of 50. The view's drawable must be a BitmapDrawable, and its size
         * and the view's size must be nonzero.
         */
        private fun createDragImage(view: ImageView): BitmapDrawable {
            val image = view.drawable
            val sourceBitmap = (image as BitmapDrawable).bitmap
            val k1: Float
            val k2: Float
            if (sourceBitmap.width * shadowHeight <= sourceBitmap.height * shadowWidth) {
                k1 = 1.0f
                k2 = 1.0f * sourceBitmap.width * shadowHeight / (sourceBitmap.height * shadowWidth)
            } else {
                k1 = 1.0f * sourceBitmap.height * shadowWidth / (sourceBitmap.width * shadowHeight)
                k2 = 1.0f
            }
            val w = (sourceBitmap.width * k1).toInt()
            val h = (sourceBitmap.height * k2).toInt()
            val bitmap = Bitmap.createBitmap(
                sourceBitmap,
                if (k1 == 1.0f) 0 else (sourceBitmap.width - w) / 2,
                if (k2 == 1.0f) 0 else (sourceBitmap.height - h) / 2,
                w,
                h
            )
            return BitmapDrawable(view.context.resources, bitmap)
        }

        /**
         * The shadow size is the image view's current laid-out width and height, so the cell must
         * already be measured.
         */
        init {
            val imageView = v.findViewById<View>(R.id.image) as ImageView
            shadowWidth = imageView.width
            shadowHeight = imageView.height
            shadowImage = createDragImage(imageView)
        }
    }
}
