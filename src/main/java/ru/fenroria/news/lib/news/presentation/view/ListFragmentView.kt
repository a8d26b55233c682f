package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.MenuContainer
import unnamed.NewsList

/**
 * A paged news list screen with the rubric menu (rubric lists, favourites, history, search).
 * The presenters also call some commands under a second name; those forward to the first.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ListFragmentView : MvpView {

    fun showLoading(show: Boolean)

    fun showError(isEmpty: Boolean, error: Throwable?)

    fun setRefreshing(refreshing: Boolean)

    /** Shows or hides the loading footer of the next page. */
    fun applyFlag(flag: Boolean)

    fun showNews(newsModel: NewsList)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setOverflowMenuShown(shown: Boolean)

    fun showOverflowMenu(menuContainer: MenuContainer)

    /** Opens a news item of the list in the details pane (position in the loaded list). */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNewsById(id: Long, position: Int)

    /** The item was opened on its own screen. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onItemOpened(id: Long)

    fun showRefreshing(show: Boolean) = setRefreshing(show)

    fun showPaging(show: Boolean) = applyFlag(show)

    fun showMenuLoading(loading: Boolean) = setOverflowMenuShown(loading)

    fun showMenu(container: MenuContainer) = showOverflowMenu(container)

    fun showList(newsModel: NewsList) = showNews(newsModel)

    fun openNews(id: Long) = onItemOpened(id)
}
