/*
 * Renders a list of Item2 through a single SubsectionAdapter delegate, which receives the click
 * listener and the optional shared view pool.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseItemAdapter
import unnamed.Item2
import unnamed.SectionClickListener
import unnamed.SubsectionAdapter

internal class RecycledPoolAdapter(
    onSectionClickListener: SectionClickListener,
    private val recycledViewPool: RecyclerView.RecycledViewPool?
) : BaseItemAdapter<Any, List<Item2>>() {

    init {
        delegatesManager.addDelegate(
            SubsectionAdapter(
                onSectionClickListener,
                recycledViewPool
            )
        )

    }

    /**
     * Clears before adding, so the model replaces the old items.
     */
    fun replaceItems(model: List<Item2>) {
        items.clear()
        items.addAll(model)
    }

}
