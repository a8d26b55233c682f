/*
 * Shows widget items through a single AutoItemAdapterDelegate bound to the given click listener
 * and widget placement. setItems replaces the list without notifying, leaving the refresh to the
 * caller.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import unnamed.AutoItemAdapterDelegate
import unnamed.BaseItemAdapter
import unnamed.Item
import unnamed.LinkSelectionListener
import unnamed.WidgetKind

class WidgetsAdapter(
    onWidgetClickListener: LinkSelectionListener,
    widgetPlace: WidgetKind
) : BaseItemAdapter<Any, List<Item>>() {

    init {
        delegateManager.apply {
            addDelegate(
                AutoItemAdapterDelegate(
                    onWidgetClickListener,
                    widgetPlace
                )
            )
        }
    }

    fun setItems(model: List<Item>) {
        items.clear()
        items.addAll(model)
    }
}
