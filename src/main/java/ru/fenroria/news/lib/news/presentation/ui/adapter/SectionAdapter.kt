/*
 * Renders a list of FeedItem through one SectionThemeAdapter delegate that receives the click
 * listener. replaceItems clears and then adds, so the model replaces the previous items.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import unnamed.BaseItemAdapter
import unnamed.FeedItem
import unnamed.SectionClickListener
import unnamed.SectionThemeAdapter

internal class SectionAdapter(
    onSectionClickListener: SectionClickListener)
    : BaseItemAdapter<Any, List<FeedItem>>() {

    init {
        delegatesManager.addDelegate(
            SectionThemeAdapter(
                onSectionClickListener
            )
        )
    }

    fun replaceItems(model: List<FeedItem>) {
        items.clear()
        items.addAll(model)
    }

}
