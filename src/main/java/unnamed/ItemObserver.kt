package unnamed

/** A hot-news row that hears its controller (ItemObservable): it registers, is hidden, or is given the news to show. */
interface ItemObserver {
    fun hideViews()

    fun register()

    fun bind(hotNew: LinkBlock)
}
