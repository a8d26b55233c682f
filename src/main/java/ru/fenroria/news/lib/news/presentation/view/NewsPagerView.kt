package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The article pager: the ids of its pages and the page to show. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface NewsPagerView : MvpView {

    fun setItemIds(list: List<Long>)

    fun selectPage(position: Int)

    fun setItems(list: List<Long>) = setItemIds(list)

    fun setCurrentItem(position: Int) = selectPage(position)
}
