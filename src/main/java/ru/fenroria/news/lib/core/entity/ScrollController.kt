/*
 * Declares a shared scroll state holder with an offset, an expanded flag, and listeners that hear
 * about offset, expanded and scrolling changes.
 */
package ru.fenroria.news.lib.core.entity

interface ScrollController {
    interface ScrollListener {
        fun onExpandedChanged(expanded: Boolean)
        fun onOffsetChanged(offset: Int)
        fun onScrollingChanged(scrolling: Boolean)
    }

    fun removeListener(listener: ScrollListener)
    fun addListener(listener: ScrollListener)

    fun setOffset(offset: Int)
    fun getOffset(): Int
    fun reset()

    fun setExpanded(expanded: Boolean)

    fun notifyExpanded(expanded: Boolean)
}
