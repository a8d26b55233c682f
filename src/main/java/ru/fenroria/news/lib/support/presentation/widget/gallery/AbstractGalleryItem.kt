/*
 * Gives gallery items a visibility flag, true at start, that reports each change to one optional
 * listener. It also supplies default GalleryItem behaviour: bindView draws nothing, getPath
 * returns null and getType returns -1. Subclasses provide resource ids, title, subtitle and an
 * add-click listener.
 */
package ru.fenroria.news.lib.support.presentation.widget.gallery

import android.view.View
import android.widget.ImageView

abstract class AbstractGalleryItem : GalleryItem {
    abstract val iconResId: Int
    abstract val textResId: Int

    private var visibilityListener: VisibilityListener? = null
    private var visible: Boolean = true
    abstract val title: String?
    abstract val subtitle: String?
    abstract val addClickListener: LinearGalleryAddingItemView.OnAddClickListener?

    fun setVisibilityListener(visibilityListener: VisibilityListener?) {
        this.visibilityListener = visibilityListener
    }

    /**
     * The flag is stored before the listener runs, so isVisible() already returns the new value;
     * the listener fires even when the value is unchanged.
     */
    fun setVisible(visible: Boolean) {
        this.visible = visible
        if (visibilityListener != null) {
            visibilityListener!!.onVisibilityChanged(visible)
        }
    }

    fun isVisible(): Boolean {
        return visible
    }

    override fun bindView(view: ImageView, parent: View) {

    }

    override fun getPath(): String? {
        return null
    }

    override fun getType(): Int {
        return -1
    }

    interface VisibilityListener {
        fun onVisibilityChanged(isVisible: Boolean)
    }
}
