/*
 * Queues each showData call as a ShowDataCommand and forwards it to every attached
 * FilterFragmentView. With no view attached, the command stays queued and is applied on attach.
 */
package ru.fenroria.news.lib.exchange.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `FilterFragmentView$$State`() : MvpViewState<FilterFragmentView>(), FilterFragmentView {
    override fun showData(data: List<Any>) {
        val command = ShowDataCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showData(data)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A newer ShowDataCommand removes the queued one, so an attaching view receives only the
     * latest list.
     */
    inner class ShowDataCommand(val data: List<Any>) :
        ViewCommand<FilterFragmentView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterFragmentView) {
            view.showData(data)
        }
    }
}
