/*
 * Stands between the news list presenter and its views: each view call becomes a command that is
 * recorded in viewCommands, sent to every attached view and replayed to views that attach later.
 * Commands on AddToEndSingleStrategy keep only the latest call of their class in the queue. A view
 * that attaches therefore gets the current loading, error, refresh, list and menu state. Commands
 * on OneExecutionStateStrategy stay queued only until they are delivered once. The interface's
 * default methods have no commands of their own: called on this state, they run the overrides
 * here.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.MenuContainer
import unnamed.NewsList

/**
 * Moxy view state of NewsListFragmentView: queues each command by its strategy and replays it to views that attach later.
 */
class `NewsListFragmentView$$State` : MvpViewState<NewsListFragmentView>(), NewsListFragmentView {
    /**
     * Keeps only the latest flag. For example, showLoading(true) then showLoading(false) with no
     * view attached leaves only the false command, so the next view to attach gets
     * showLoading(false) alone.
     */
    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<NewsListFragmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.showLoading(show)
        }
    }

    /**
     * The order matters here. beforeApply records the command first, so an early return when no
     * view is attached still leaves it queued for replay. For this strategy, afterApply leaves the
     * command in place after delivery.
     */
    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * error may be null. The command stores it as given, and replay passes the same object and
     * isEmpty flag back to the view.
     */
    inner class ShowErrorCommand(val isEmpty: Boolean, val error: Throwable?) : ViewCommand<NewsListFragmentView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.showError(isEmpty, error)
        }
    }

    override fun showError(isEmpty: Boolean, error: Throwable?) {
        val command = ShowErrorCommand(isEmpty, error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(isEmpty, error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A later setRefreshing replaces the queued one, so replay never applies an outdated refresh
     * state.
     */
    inner class SetRefreshingCommand(val refreshing: Boolean) : ViewCommand<NewsListFragmentView>("setRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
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

    inner class ApplyFlagCommand(val flag: Boolean) : ViewCommand<NewsListFragmentView>("applyFlag", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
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

    /**
     * The command holds the NewsList passed in, and replay hands that same object to the view
     * until a newer showNews call replaces it.
     */
    inner class ShowNewsCommand(val newsModel: NewsList) : ViewCommand<NewsListFragmentView>("showNews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.showNews(newsModel)
        }
    }

    override fun showNews(newsModel: NewsList) {
        val command = ShowNewsCommand(newsModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNews(newsModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Runs once. With no view attached, it waits in the queue, goes to the first view that
     * attaches and is then removed, so a later attach does not run it again.
     */
    inner class SetOverflowMenuShownCommand(val shown: Boolean) : ViewCommand<NewsListFragmentView>("setOverflowMenuShown", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.setOverflowMenuShown(shown)
        }
    }

    /**
     * For this strategy, afterApply removes the command from the queue once the attached views
     * have received it.
     */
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
     * Unlike setOverflowMenuShown, this command stays queued, so each view that attaches later
     * gets the last MenuContainer again.
     */
    inner class ShowOverflowMenuCommand(val menuContainer: MenuContainer) : ViewCommand<NewsListFragmentView>("showOverflowMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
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
     * For example, showNewsById(42, 0) while detached waits in the queue, runs on the next attach
     * and is not repeated on a later one. onFirstNewsLoaded sends its id here with position 0.
     */
    inner class ShowNewsByIdCommand(val id: Long, val position: Int) : ViewCommand<NewsListFragmentView>("showNewsById", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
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

    /**
     * Calls are not merged: each call queues its own command until it is delivered.
     */
    inner class OnItemOpenedCommand(val id: Long) : ViewCommand<NewsListFragmentView>("onItemOpened", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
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

    /**
     * showOfflineState in the interface forwards here, so its calls are queued as
     * setLoadingVisible commands.
     */
    inner class SetLoadingVisibleCommand(val visible: Boolean) : ViewCommand<NewsListFragmentView>("setLoadingVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.setLoadingVisible(visible)
        }
    }

    override fun setLoadingVisible(visible: Boolean) {
        val command = SetLoadingVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setLoadingVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showCompactOfflineState forwards here, and an attaching view receives the latest flag.
     */
    inner class OnLoadingChangedCommand(val loading: Boolean) : ViewCommand<NewsListFragmentView>("onLoadingChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.onLoadingChanged(loading)
        }
    }

    override fun onLoadingChanged(loading: Boolean) {
        val command = OnLoadingChangedCommand(loading)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onLoadingChanged(loading)
        }
        viewCommands.afterApply(command)
    }
}
