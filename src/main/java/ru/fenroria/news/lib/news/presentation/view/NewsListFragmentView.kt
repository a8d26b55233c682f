package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/** A rubric, theme or tag news list: adds the offline label, shown here or by the parent screen. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface NewsListFragmentView : ListFragmentView {

    fun setLoadingVisible(visible: Boolean)

    /** The compact list embedded in a modular screen hands the offline state to its parent. */
    fun onLoadingChanged(loading: Boolean)

    fun showOfflineState(offline: Boolean) = setLoadingVisible(offline)

    fun showCompactOfflineState(offline: Boolean) = onLoadingChanged(offline)

    /** The first page arrived: its first item opens in the details pane. */
    fun onFirstNewsLoaded(id: Long, title: String) = showNewsById(id, 0)
}
