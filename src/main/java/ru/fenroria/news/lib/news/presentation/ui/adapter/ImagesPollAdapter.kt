/*
 * Shows poll image answers through a single PollImageAnswerDelegate built from the given font
 * controller and poll item. setItems replaces the list without notifying, so the caller refreshes.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.PollImageAnswerDelegate
import unnamed.BaseItemAdapter
import unnamed.CurrencyChartView
import unnamed.ImagesPollItem

class ImagesPollAdapter(
    fontController: CurrencyChartView,
    imagesPollItem: ImagesPollItem
) : BaseItemAdapter<Any, List<Any>>() {

    init {
        delegateManager.apply {
            addDelegate(PollImageAnswerDelegate(fontController, imagesPollItem))
        }
    }

    fun setItems(model: List<Any>) {
        items.clear()
        items.addAll(model)
    }
}
