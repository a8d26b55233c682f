/*
 * A square gallery cell that shows an item's image with an overlay, a progress wheel and a remove
 * button. The item draws into the image once the image has a size, either at once or on the next
 * layout. During a drag the source cell switches backgrounds on itself and on the hovered cell,
 * and it saves and restores the overlay's visibility around the drag. Progress reports arrive
 * through RecoverySystem.ProgressListener, and remove clicks go to a RemoveButtonClickListener
 * with the current item.
 */
package ru.fenroria.news.lib.support.presentation.widget.gallery

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.RecoverySystem
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ru.fenroria.news.lib.support.R
import ru.fenroria.news.lib.support.presentation.widget.ProgressWheel

class LinearGalleryItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GridCell(context, attrs), RecoverySystem.ProgressListener {

    private lateinit var image: ImageView
    private lateinit var overlay: ImageView
    private lateinit var progress: ProgressWheel
    private lateinit var remove: ImageView

    private var dragSourceBackground: Int = 0
    private var dragTargetBackground: Int = 0

    /**
     * Set when an item arrives before the image has a size, so that onLayout binds it later.
     */
    private var layoutPending: Boolean = false

    /**
     * Holds the overlay visibility captured at drag start. After it is restored, -1 marks that
     * nothing is saved.
     */
    private var savedOverlayVisibility: Int = 0
    /**
     * Must be set through setOnRemoveButtonClickListener before the remove button is clicked;
     * reading an unset lateinit throws.
     */
    private lateinit var removeButtonClickListener: RemoveButtonClickListener

    override val isDragSource: Boolean
        get() = true

    override val isDropTarget: Boolean
        get() = true

    init {
        initViews()
        val a = context.obtainStyledAttributes(attrs, R.styleable.LinearGalleryItem)
        applyStyleAttributes(a)
    }

    private fun applyStyleAttributes(a: TypedArray) {
        if (a.hasValue(R.styleable.LinearGalleryItem_lgi_progressStyle)) {
            val resId = a.getResourceId(R.styleable.LinearGalleryItem_lgi_progressStyle, 0)
            progress.setStyle(context, resId)
        }
        if (a.hasValue(R.styleable.LinearGalleryItem_lgi_removeImage)) {
            remove.setImageResource(a.getResourceId(R.styleable.LinearGalleryItem_lgi_removeImage, 0))
        }
        if (a.hasValue(R.styleable.LinearGalleryItem_lgi_imageBackground)) {
            val resId = a.getResourceId(R.styleable.LinearGalleryItem_lgi_imageBackground, 0)
            if (resId == 0) {
                image.setBackgroundColor(a.getColor(R.styleable.LinearGalleryItem_lgi_imageBackground, Color.TRANSPARENT))
            } else {
                image.setBackgroundResource(resId)
            }
        }
        if (a.hasValue(R.styleable.LinearGalleryItem_lgi_image)) {
            val resId = a.getResourceId(R.styleable.LinearGalleryItem_lgi_image, 0)
            image.setImageResource(resId)
        }
        if (a.hasValue(R.styleable.LinearGalleryItem_lgi_dragSourceBackground)) {
            dragSourceBackground = a.getResourceId(R.styleable.LinearGalleryItem_lgi_dragSourceBackground, 0)
        }
        if (a.hasValue(R.styleable.LinearGalleryItem_lgi_dragTargetBackground)) {
            dragTargetBackground = a.getResourceId(R.styleable.LinearGalleryItem_lgi_dragTargetBackground, 0)
        }
        a.recycle()
    }

    /**
     * Wheel side is three quarters of the smaller dimension, divided before multiplying. For
     * 200×160: 160/4 = 40, times 3 = 120, so the stripe is 12. Only dimensions set to WRAP_CONTENT
     * are replaced. Rim and bar widths are always updated.
     */
    private fun updateProgressSize(width: Int, height: Int) {
        val size = Math.min(width, height) / 4 * 3
        var params: ViewGroup.LayoutParams = progress.layoutParams
        if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.width = size
        }
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.height = size
        }
        val stripeSize = size / 10
        progress.setRimWidth(stripeSize)
        progress.setBarWidth(stripeSize)
    }

    private fun initViews() {
        val li = LayoutInflater.from(context)
        li.inflate(R.layout.gallery_item, this, true)

        image = findViewById(R.id.image)
        overlay = findViewById(R.id.overlayImage)
        progress = findViewById(R.id.progressWheel)
        remove = findViewById(R.id.remove)

        remove.setOnClickListener(RemoveButtonClickHandler())
    }

    /**
     * Restores the overlay once, then clears the highlight, which shows the image and remove
     * button again.
     */
    override fun onDragEnded() {
        if (savedOverlayVisibility != -1) {
            overlay.visibility = savedOverlayVisibility
            savedOverlayVisibility = -1
        }
        setSelection(0)
    }

    /**
     * Called on the dragged cell with the hovered cell. The source drops its own highlight and the
     * target takes dragTargetBackground. Cells that are not drop targets are left alone.
     */
    override fun onDragEnter(target: GridCell) {
        if (target.isDropTarget) {
            setSelection(0)
            target.setSelection(dragTargetBackground)
        }
    }

    /**
     * Reverses onDragEnter. The source takes dragSourceBackground back, and the target returns to
     * normal.
     */
    override fun onDragExit(target: GridCell) {

        if (target.isDropTarget) {
            setSelection(dragSourceBackground)
            target.setSelection(0)
        }
    }

    /**
     * Visibility is saved before setSelection hides the overlay; otherwise INVISIBLE would be
     * saved and restored.
     */
    override fun onDragStarted() {
        savedOverlayVisibility = overlay.visibility
        setSelection(dragSourceBackground)
    }

    fun getOverlayView(): ImageView {
        return overlay
    }
    override fun onLayout(changed: Boolean, la: Int, t: Int, r: Int, b: Int) {

        super.onLayout(changed, la, t, r, b)

        // Rebinds only when the bounds changed or a bind is pending, so plain relayouts do not
        // redraw the item.
        if (gridGalleryItem != null && (changed || layoutPending)) {

            gridGalleryItem?.bindView(image, this)

            layoutPending = false

        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after the square measure, so the wheel is sized from the final cell dimensions.
        updateProgressSize(measuredWidth, measuredHeight)
    }

    /**
     * Forwards each progress report to the wheel.
     */
    override fun onProgress(progress: Int) {
        this.progress.setProgress(progress)
    }

    override fun setGalleryItem(galleryItem: GalleryItem?) {
        super.setGalleryItem(galleryItem)

        // Binds at once only when the image already has a positive size. Otherwise the bind is
        // deferred to onLayout. A null item binds nothing.
        if (image.height > 0 && image.width > 0) {
            gridGalleryItem?.bindView(image, this)
        } else {

            layoutPending = true
        }
    }

    fun setOnRemoveButtonClickListener(listener: RemoveButtonClickListener) {
        this.removeButtonClickListener = listener
    }


    fun setProgressVisible(visible: Boolean) {
        progress.visibility = if (visible) View.VISIBLE else View.GONE
        // Showing or hiding the wheel with GONE changes layout, so a new layout pass is requested.
        requestLayout()
    }


    /**
     * 0 returns the cell to its normal look but leaves the overlay as it is, because onDragEnded
     * restores it. Any other id hides the image, overlay and remove button behind that background.
     */
    override fun setSelection(backgroundResId: Int) {
        if (backgroundResId == 0) {
            image.visibility = View.VISIBLE
            remove.visibility = View.VISIBLE
            setBackgroundResource(0)
        } else {
            image.visibility = View.INVISIBLE
            overlay.visibility = View.INVISIBLE
            remove.visibility = View.INVISIBLE
            setBackgroundResource(backgroundResId)
        }
    }

    /**
     * Reads the LinearGalleryItem attributes from the given style resource and applies them as the
     * constructor does.
     */
    fun setStyle(context: Context, styleId: Int) {
        val a = context.obtainStyledAttributes(styleId, R.styleable.LinearGalleryItem)
        applyStyleAttributes(a)
    }

    private inner class RemoveButtonClickHandler : View.OnClickListener {

        override fun onClick(view: View) {
            // Passes the current item, which may be null if none was set.
            removeButtonClickListener.onRemoveClick(gridGalleryItem)
        }

    }

    interface RemoveButtonClickListener {
        fun onRemoveClick(item: GalleryItem?)
    }
}
