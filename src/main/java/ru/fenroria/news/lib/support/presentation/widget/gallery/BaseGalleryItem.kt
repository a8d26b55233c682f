/*
 * Abstract base for gallery items that keeps a selection flag behind a public property and gives
 * subclasses one fixed shadow color.
 */
package ru.fenroria.news.lib.support.presentation.widget.gallery

import androidx.annotation.ColorInt

abstract class BaseGalleryItem : GalleryItem {
    private var selected: Boolean = false
    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    @get:ColorInt
    protected val shadowColor: Int
        get() = -0x78000000
}
