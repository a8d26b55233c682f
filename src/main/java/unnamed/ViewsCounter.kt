package unnamed

/** The views count of the open article, which its header row shows and follows. */
open class ViewsCounter {

    private val listeners = LinkedHashSet<ViewsCounterListener>()

    open var count: Long = 0
        protected set

    @JvmName("updateCount")
    fun setCount(value: Long) {
        count = value
        listeners.forEach { it.onViewsCountChanged(value) }
    }

    fun addListener(listener: ViewsCounterListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ViewsCounterListener) {
        listeners.remove(listener)
    }
}
