/*
 * An adding-button gallery item built for GalleryAdapter.bindAddingView. That method compares the
 * count of type-0 items (textResId) with limit (iconResId). It shows the subtitle, which is the
 * message plus " *", while the count is below limit, and otherwise the plain message.
 */
package ru.fenroria.news.lib.support.presentation.widget.gallery

class ButtonGalleryAddingItem(private val limit: Int, private val buttonMessage: String, private val listener: LinearGalleryAddingItemView.OnAddClickListener) : AbstractGalleryItem() {
    override val title get() = buttonMessage
    override val addClickListener: LinearGalleryAddingItemView.OnAddClickListener? get() {
        return listener
    }
    override val textResId: Int get() {
        return 0
    }
    override val subtitle: String get() {
        return "$title *"
    }
    override val iconResId: Int get() {
        return limit
    }
}
