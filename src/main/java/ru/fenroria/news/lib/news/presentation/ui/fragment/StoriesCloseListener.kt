/*
 * Single-method callback whose implementer closes stories when asked.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

interface StoriesCloseListener {
    fun closeStories()
}
