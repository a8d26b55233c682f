/*
 * Keeps a count and holds at most one listener that is told the new count. The count changes only
 * while a listener is set, so increments made with none attached are not counted.
 */
package unnamed

internal class CounterNotifier: ViewsCounter(), CounterSource {
    override var count: Long = 0L
    private var listener:  CounterListener? = null
    override fun setListener(listener: CounterListener) {
        this.listener = listener;
    }

    override fun removeListener(listener: CounterListener) {
        // Removal only clears the slot when the same listener is passed, so a stale caller cannot
        // detach a newer one.
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    override fun increment(amount: Long) {
        if (listener != null) {
            ++count
                listener!!.onCountChanged(count);
        }
    }

}
