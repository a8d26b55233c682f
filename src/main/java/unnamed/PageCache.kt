/*
 * Declares a page cache contract: looking up and storing indexes by name, snapshots, refresh and
 * clear, settings, and registration of callbacks and of listeners told which page indexes load or
 * are evicted.
 */
package unnamed

interface PageCache {
    fun snapshot(): CacheSnapshot

    fun refresh()

    fun clear()

    fun lookup(name: String): Int

    fun store(name: String, index: Int, size: Int, flushOldest: Boolean)

    fun addCallback(callback: Callback)

    fun removeCallback(callback: Callback)

    fun addListener(listener: Listener)

    fun setSettings(settings: Settings2)

    interface Listener {
        fun onPageLoaded(index: Int)

        fun onPageEvicted(index: Int)
    }

    interface Callback {
        fun run()
    }

    companion object
}
