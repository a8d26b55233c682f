/*
 * Keeps at most one link block and one listener, forwarding each set or clear to that listener.
 */
package unnamed

class ObservableItem : ItemObservable {

	private var item: LinkBlock? = null
	private var listener: ItemObservable.ItemObserver? = null

	override fun setItem(item: LinkBlock?) {
		if (item != null) {
			this.item = item
			listener?.onItemChanged(item)
		} else {
			this.item = null
			listener?.onItemCleared()
		}
	}

	// A newly attached listener immediately receives the current item, if any.
	override fun addListener(listener: ItemObservable.ItemObserver) {
		// Adding replaces any earlier listener.
		this.listener = listener
		item?.let { listener.onItemChanged(it) }
	}

	override fun removeListener(listener: ItemObservable.ItemObserver) {
		// A stale removal cannot detach a newer listener.
		if (this.listener == listener) {
			this.listener = null
		}
	}

}
