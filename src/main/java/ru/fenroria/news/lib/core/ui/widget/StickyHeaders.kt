package ru.fenroria.news.lib.core.ui.widget

/**
 * An adapter whose some rows stay pinned at the top of the list while their section scrolls under
 * them (the comment block titles of an article).
 */
interface StickyHeaders {
    /** Whether the row at this adapter position is a pinned header. */
    fun isStickyHeader(position: Int): Boolean
}
