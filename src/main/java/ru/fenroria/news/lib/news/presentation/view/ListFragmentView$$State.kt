/*
 * Sits between the presenter and its views: every call builds a command object and lets the
 * view-command queue record it by its strategy. If any view is attached, the command then runs on
 * each one, and the queue reacts again afterwards. A view that attaches later gets the queued
 * commands replayed through each command's apply. The interface's second names, such as
 * showRefreshing or openNews, are not overridden here, so they run the interface defaults and are
 * recorded under the first name's command.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.MenuContainer
import unnamed.NewsList

/**
 * Moxy view state of ListFragmentView: queues each command by its strategy and replays it to views that attach later.
 */
class `ListFragmentView$$State` : MvpViewState<ListFragmentView>(), ListFragmentView {
    /**
     * Kept by AddToEndSingleStrategy: an earlier queued command of this kind is dropped, so a
     * reattached view sees only the last show value.
     */
    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<ListFragmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.showLoading(show)
        }
    }

    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)
        // With no view attached the command stays queued and waits for replay; afterApply is
        // skipped because no view has run it yet.
        if (hasNotView()) return
        for (view in views) {
            view.showLoading(show)
        }
        // afterApply lets the strategy adjust the queue after a run; AddToEndSingleStrategy leaves
        // the command in place.
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val isEmpty: Boolean, val error: Throwable?) : ViewCommand<ListFragmentView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.showError(isEmpty, error)
        }
    }

    override fun showError(isEmpty: Boolean, error: Throwable?) {
        // The queued command holds the Throwable, so a reattached view gets the last error
        // together with its isEmpty flag.
        val command = ShowErrorCommand(isEmpty, error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(isEmpty, error)
        }
        viewCommands.afterApply(command)
    }

    inner class SetRefreshingCommand(val refreshing: Boolean) : ViewCommand<ListFragmentView>("setRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.setRefreshing(refreshing)
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        val command = SetRefreshingCommand(refreshing)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setRefreshing(refreshing)
        }
        viewCommands.afterApply(command)
    }

    inner class ApplyFlagCommand(val flag: Boolean) : ViewCommand<ListFragmentView>("applyFlag", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.applyFlag(flag)
        }
    }

    override fun applyFlag(flag: Boolean) {
        val command = ApplyFlagCommand(flag)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.applyFlag(flag)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowNewsCommand(val newsModel: NewsList) : ViewCommand<ListFragmentView>("showNews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.showNews(newsModel)
        }
    }

    override fun showNews(newsModel: NewsList) {
        // The latest NewsList reference stays queued and is what a reattached view is given.
        val command = ShowNewsCommand(newsModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNews(newsModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy the command is queued in beforeApply and removed in
     * afterApply, so each call reaches a view once; if no view is attached, it waits and runs on
     * the next attach.
     */
    inner class SetOverflowMenuShownCommand(val shown: Boolean) : ViewCommand<ListFragmentView>("setOverflowMenuShown", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.setOverflowMenuShown(shown)
        }
    }

    override fun setOverflowMenuShown(shown: Boolean) {
        val command = SetOverflowMenuShownCommand(shown)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setOverflowMenuShown(shown)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept by AddToEndSingleStrategy, so the last menu container is replayed, while
     * setOverflowMenuShown, being one-shot, is not.
     */
    inner class ShowOverflowMenuCommand(val menuContainer: MenuContainer) : ViewCommand<ListFragmentView>("showOverflowMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.showOverflowMenu(menuContainer)
        }
    }

    override fun showOverflowMenu(menuContainer: MenuContainer) {
        val command = ShowOverflowMenuCommand(menuContainer)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showOverflowMenu(menuContainer)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Also run once, so opening an item is not repeated when the list's view is recreated.
     */
    inner class ShowNewsByIdCommand(val id: Long, val position: Int) : ViewCommand<ListFragmentView>("showNewsById", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.showNewsById(id, position)
        }
    }

    override fun showNewsById(id: Long, position: Int) {
        val command = ShowNewsByIdCommand(id, position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNewsById(id, position)
        }
        viewCommands.afterApply(command)
    }

    inner class OnItemOpenedCommand(val id: Long) : ViewCommand<ListFragmentView>("onItemOpened", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.onItemOpened(id)
        }
    }

    override fun onItemOpened(id: Long) {
        val command = OnItemOpenedCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onItemOpened(id)
        }
        viewCommands.afterApply(command)
    }
}
