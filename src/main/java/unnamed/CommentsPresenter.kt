/*
 * Presenter contract that loads items and pushes them, or an empty state, to listeners.
 */
package unnamed

interface CommentsPresenter {
    fun load()
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
    fun onDestroy()

    interface Listener {

        fun showItems(items: List<Item>)

        fun showEmptyState()
    }
}
