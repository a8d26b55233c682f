package unnamed

/**
 * Holds the hot-news item of the digest and tells its observer (the hot-news row) when it is
 * set or cleared; an observer that attaches gets the current item at once.
 */
interface ItemObservable {
    fun setItem(item: LinkBlock?)
    fun addListener(listener: ItemObserver)
    fun removeListener(listener: ItemObserver)

    fun showHotNew(item: LinkBlock?) = setItem(item)

    fun register(listener: ItemObserver) = addListener(listener)

    /** Attaches the observer so that it receives the current item. */
    fun requestLoad(listener: ItemObserver) = addListener(listener)

    /** A row that shows the item (bind) or hides itself when there is none (hideViews). */
    interface ItemObserver {
        fun bind(hotNew: LinkBlock)
        fun hideViews()
        fun register()

        fun onItemChanged(item: LinkBlock) = bind(item)

        fun onItemCleared() = hideViews()
    }
}

typealias ItemObserver = ItemObservable.ItemObserver
