package unnamed

/** Gets each loaded list before it is shown, and may change it (insert ads, placeholders). */
interface ListCallback<T> {
    fun onListLoaded(list: MutableList<T>)
}
