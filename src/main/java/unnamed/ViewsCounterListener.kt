package unnamed

/** Hears an article's views counter (ViewsCounter) change. */
interface ViewsCounterListener {
    fun onViewsCountChanged(value: Long)
}
