/*
 * Base for square gallery cells that take part in drag and drop, holding the current gallery item.
 * Subclasses say whether they can be dragged or dropped onto, react to drag start, enter, exit and
 * end, and show selection through a background resource. Each cell measures itself as a square and
 * falls back to a preferred size from resources.
 */
package ru.fenroria.news.lib.support.presentation.widget.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import ru.fenroria.news.lib.support.R

abstract class GridCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                  defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    protected var gridGalleryItem: GalleryItem? = null
    protected var preferredSize: Int = 0

    abstract val isDragSource: Boolean

    abstract val isDropTarget: Boolean
    val galleryItem: GalleryItem?
        get() = gridGalleryItem

    init {
        preferredSize = resources.getDimensionPixelSize(R.dimen.gallery_item_size)
    }

    open fun setGalleryItem(galleryItem: GalleryItem?) {
        gridGalleryItem = galleryItem
    }

    abstract fun onDragEnded()

    abstract fun onDragEnter(target: GridCell)

    abstract fun onDragExit(target: GridCell)

    abstract fun onDragStarted()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        // Mode 0 is UNSPECIFIED. When neither axis is constrained, the side is preferredSize. With
        // a constrained height, the side becomes the height if the width is unspecified or larger:
        // width 300 and height 200 give a 200×200 cell. With only the width constrained, the width
        // is kept.
        if (widthMode == 0 && heightMode == 0) {
            width = preferredSize
        } else if (heightMode != 0) {
            if (widthMode == 0 || width > height) {
                width = height
            }
        }

        val newMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)

        // The same EXACTLY spec goes to both axes, which forces the square.
        super.onMeasure(newMeasureSpec, newMeasureSpec)
    }

    abstract fun setSelection(backgroundResId: Int)

}
