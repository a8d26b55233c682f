/*
 * Records the pager's page ids and selected page as commands and replays them to views that attach
 * later. Each keeps only its latest call. Replay follows the order of those latest calls, so a
 * setItemIds issued after selectPage is replayed after it.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Moxy view state of NewsPagerView: queues each command by its strategy and replays it to views that attach later.
 */
class `NewsPagerView$$State` : MvpViewState<NewsPagerView>(), NewsPagerView {
    inner class SetItemIdsCommand(val list: List<Long>) : ViewCommand<NewsPagerView>("setItemIds", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsPagerView) {
            view.setItemIds(list)
        }
    }

    override fun setItemIds(list: List<Long>) {
        val command = SetItemIdsCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setItemIds(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * setCurrentItem in the interface forwards here, and only the last position is kept.
     */
    inner class SelectPageCommand(val position: Int) : ViewCommand<NewsPagerView>("selectPage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsPagerView) {
            view.selectPage(position)
        }
    }

    override fun selectPage(position: Int) {
        val command = SelectPageCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.selectPage(position)
        }
        viewCommands.afterApply(command)
    }
}
