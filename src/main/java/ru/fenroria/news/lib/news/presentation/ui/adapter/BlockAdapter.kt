/*
 * Displays a list of FeedItemData through three delegates registered once at construction, two of
 * which receive the same nullable callbacks. Callers swap the content with replaceItems and then
 * call refresh to redraw.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import unnamed.BaseItemAdapter
import unnamed.FeedItemData
import unnamed.MenuTitleAdapter
import unnamed.RubricAdapterDelegate
import unnamed.ResultCallbacks
import unnamed.ThemeDelegate

class BlockAdapter(callbacks: ResultCallbacks?) : BaseItemAdapter<FeedItemData, List<FeedItemData>>() {

    init {
        delegatesManager.addDelegate(
            MenuTitleAdapter()
        )
        delegatesManager.addDelegate(
            RubricAdapterDelegate(
                callbacks
            )
        )
        delegatesManager.addDelegate(
            ThemeDelegate(
                callbacks
            )
        )
    }

    /**
     * Clears before adding, so the model replaces the list rather than extending it.
     */
    fun replaceItems(model: List<FeedItemData>) {
        items.clear()
        items.addAll(model)
    }

    fun refresh() = notifyDataSetChanged()

}
