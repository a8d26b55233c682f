/*
 * Callbacks for item selection, position changes, and title or url updates that may be null.
 */
package unnamed

interface ItemListener {
    fun onItemSelected(newsId: Long, itemId: Long, isSelected: Boolean)
    fun onPositionChanged(position: Int)
    fun onTitleUpdated(itemId: Long, title: String?)
    fun onUrlLoaded(itemId: Long, url: String?)
}
