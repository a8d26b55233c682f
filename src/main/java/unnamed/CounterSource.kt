package unnamed

/**
 * A counter that one listener follows: each increment raises count and tells the listener.
 */
interface CounterSource {
    var count: Long
    fun setListener(listener: CounterListener)
    fun removeListener(listener: CounterListener)
    fun increment(amount: Long)
}

interface CounterListener {
    fun onCountChanged(count: Long)
}

/** The views counter under the name ServiceModule provides it by; its CounterNotifier is one. */
typealias CounterNotifierApi = ViewsCounter
