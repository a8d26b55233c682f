/*
 * A view that shows feed items and reports received items and retry requests to its added
 * listeners.
 */
package unnamed

interface ItemsView {

    fun showItems(items : List<FeedItem>)

    interface Listener {
        fun onItemsReceived(items: List<FeedItem>)
        fun onRetry()
    }

    fun addListener(listener : ItemsView.Listener)

    fun removeListener(listener: ItemsView.Listener)
}
