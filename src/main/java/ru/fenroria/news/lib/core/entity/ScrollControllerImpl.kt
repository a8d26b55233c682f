/*
 * Keeps the offset and expanded flag in memory and fans changes out to a HashSet of listeners, so
 * adding the same listener twice registers it once. The expanded flag starts true and the offset
 * starts at zero.
 */
package ru.fenroria.news.lib.core.entity

class ScrollControllerImpl : ScrollController {
    private var listeners = HashSet<ScrollController.ScrollListener>()
    private var offset = 0
    private var expanded = true


    private fun notifyListeners() {
        listeners.forEach { it.onOffsetChanged(offset) }
    }

    override fun removeListener(listener: ScrollController.ScrollListener) {
        listeners.remove(listener)
    }

    override fun addListener(listener: ScrollController.ScrollListener) {
        listeners.add(listener)
        // A new listener gets the current expanded value at once instead of waiting for the next
        // change.
        listener.onExpandedChanged(expanded)
    }

    override fun setOffset(offset: Int) {
        this.offset = offset
        notifyListeners()
    }

    override fun getOffset(): Int {
        return offset
    }

    override fun reset() {
        // Unlike setOffset, this sets the offset to zero without notifying the listeners.
        offset = 0
    }

    override fun setExpanded(expanded: Boolean) {
        // An unchanged value returns early, so listeners hear only real expanded changes.
        if (expanded == this.expanded) {
            return
        }
        this.expanded = expanded
        listeners.forEach { it.onExpandedChanged(expanded) }
    }

    override fun notifyExpanded(expanded: Boolean) {
        // The argument goes out as onScrollingChanged, not onExpandedChanged, and is not stored.
        listeners.forEach { it.onScrollingChanged(expanded) }
    }
}
