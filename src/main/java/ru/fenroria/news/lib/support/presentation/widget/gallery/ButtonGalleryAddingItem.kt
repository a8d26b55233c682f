package ru.fenroria.news.lib.support.presentation.widget.gallery

/**
 * The adapter counts items of type 0 against limit. Once the count reaches limit, the title
 * replaces the subtitle.
 */
class ButtonGalleryAddingItem(private val limit: Int, private val buttonMessage: String, private val listener: LinearGalleryAddingItemView.OnAddClickListener) : AbstractGalleryItem() {
    override fun getTitle() = buttonMessage
    override fun getAddClickListener(): LinearGalleryAddingItemView.OnAddClickListener? {
        return listener
    }
    override fun getTextResId(): Int {
        return 0
    }
    override fun getSubtitle(): String {
        // The subtitle is the title with an asterisk appended.
        return "$title *"
    }
    override fun getIconResId(): Int {
        return limit
    }
}
