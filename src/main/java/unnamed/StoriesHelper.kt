package unnamed

/**
 * Holds the feed items of the digest's feed row (the menu sections) and hands them to the rows
 * that listen.
 */
class StoriesHelper : ItemsView {

    private val listeners = LinkedHashSet<ItemsView.Listener>()
    private var items: List<FeedItem> = emptyList()

    override fun showItems(items: List<FeedItem>) {
        this.items = items
        listeners.forEach { it.onItemsReceived(items) }
    }

    override fun addListener(listener: ItemsView.Listener) {
        listeners.add(listener)
        if (items.isNotEmpty()) listener.onItemsReceived(items)
    }

    override fun removeListener(listener: ItemsView.Listener) {
        listeners.remove(listener)
    }
}
