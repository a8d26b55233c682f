/*
 * A gallery cell holding one text button that reports clicks to an optional OnAddClickListener.
 * Inflation runs first, so the button exists before style attributes from XML, or later from
 * setStyle, set its background and text appearance. The cell never acts as a drag source or drop
 * target, so its drag and selection callbacks do nothing.
 */
package ru.fenroria.news.lib.support.presentation.widget.gallery

import android.annotation.TargetApi
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ru.fenroria.news.lib.support.R

class LinearGalleryAddingItemView @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null, defStyle: Int = 0) : GridCell(context, attrs, defStyle) {

    private lateinit var button: TextView

    private var onAddClickListener: OnAddClickListener? = null

    init {
        // Must run before applyStyleAttributes, which writes to the lateinit button.
        initViews()
        val a = context.obtainStyledAttributes(attrs, R.styleable.LinearGalleryNewItem)
        applyStyleAttributes(a)
    }


    /**
     * A resource id of 0 means the background attribute holds a plain colour, read with a
     * transparent default; otherwise it is applied as a drawable resource. The TypedArray is
     * recycled at the end, so each array can be passed in only once.
     */
    private fun applyStyleAttributes(a: TypedArray) {
        if (a.hasValue(R.styleable.LinearGalleryNewItem_lgni_background)) {
            val resId = a.getResourceId(R.styleable.LinearGalleryNewItem_lgni_background,
                    0)
            if (resId == 0) {
                button.setBackgroundColor(a.getColor(
                        R.styleable.LinearGalleryNewItem_lgni_background,
                        Color.TRANSPARENT))
            } else {
                button.setBackgroundResource(resId)
            }
        }

        if (a.hasValue(R.styleable.LinearGalleryNewItem_lgni_textAppearance)) {
            val resId = a.getResourceId(R.styleable.LinearGalleryNewItem_lgni_textAppearance,
                    0)
            setTextAppearance(button, context, resId)
        }

        a.recycle()

    }

    /**
     * Returning false makes drag callbacks from other cells skip this cell when it is hovered.
     */
    override val isDragSource: Boolean
        get() = false

    override val isDropTarget: Boolean
        get() = false

    override fun onDragEnded() {

    }

    override fun onDragEnter(target: GridCell) {

    }

    override fun onDragExit(target: GridCell) {

    }

    override fun onDragStarted() {

    }

    fun setButtonText(text: Int) {
        button.setText(text)
    }

    fun setButtonText(text: String?) {
        button.text = text
    }

    fun setOnAddClickListener(onAddClickListener: OnAddClickListener?) {
        this.onAddClickListener = onAddClickListener
    }

    /**
     * Reads the LinearGalleryNewItem attributes from the given style resource and applies them as
     * the constructor does.
     */
    fun setStyle(context: Context, styleId: Int) {
        val a = context.obtainStyledAttributes(styleId,
                R.styleable.LinearGalleryNewItem)
        applyStyleAttributes(a)
    }

    override fun setSelection(backgroundResId: Int) {

    }

    private fun initViews() {
        val li = LayoutInflater.from(context)
        li.inflate(R.layout.gallery_new_item, this, true)

        button = findViewById(R.id.button)

        button.setOnClickListener(AddButtonClickHandler())
    }


    @TargetApi(23)
    fun setTextAppearance(tv: TextView?, context: Context?, resId: Int) {
        if (tv != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                tv.setTextAppearance(resId)
            } else if (context != null) {
                tv.setTextAppearance(context, resId)
            }
        }
    }

    interface OnAddClickListener {
        fun onAddClick()
    }

    /**
     * A click with no listener set is ignored.
     */
    private inner class AddButtonClickHandler : View.OnClickListener {

        override fun onClick(view: View) {
            if (onAddClickListener != null) {
                onAddClickListener!!.onAddClick()
            }
        }

    }
}
