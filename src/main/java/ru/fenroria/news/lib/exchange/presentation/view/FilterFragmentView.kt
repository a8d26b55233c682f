/*
 * Declares the single showData call, kept under AddToEndSingleStrategy so only the latest list is
 * replayed.
 */
package ru.fenroria.news.lib.exchange.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FilterFragmentView : MvpView {
    fun showData(data: List<Any>)
}
