/*
 * Contract for a gallery entry: draws itself into an ImageView and reports its path and type.
 */
package ru.fenroria.news.lib.support.presentation.widget.gallery

import android.view.View
import android.widget.ImageView

interface GalleryItem {

    fun bindView(view: ImageView, parent: View)
    fun getPath(): String?
    fun getType(): Int

    companion object

}
