/*
 * Receives scroll positions; the presenter uses them to report end-reached changes.
 */
package ru.fenroria.news.lib.comments.domain.entity

interface ScrollListener {
    fun onScroll(position: Int)
}
