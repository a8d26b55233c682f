/*
 * Renders section header rows through two delegates that share one SectionClickListener. setItems
 * replaces the list contents without notifying the RecyclerView, so the caller must trigger a
 * refresh.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseItemAdapter
import unnamed.Item
import unnamed.NewsSectionDelegate
import unnamed.SectionAdapterDelegate
import unnamed.SectionClickListener

class SectionHeaderAdapter(
    onSectionClickListener: SectionClickListener,
    private val recycledViewPool: RecyclerView.RecycledViewPool? = null
) : BaseItemAdapter<Any, List<Item>>() {

    init {
        delegateManager.addDelegate(SectionAdapterDelegate(onSectionClickListener))
        delegateManager.addDelegate(NewsSectionDelegate(onSectionClickListener))
    }

    fun setItems(model: List<Item>) {
        items.clear()
        items.addAll(model)
    }
}
