package ru.fenroria.news.navigation.presentation.presentation

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The bottom-bar activity as its presenter drives it: the selected tab, the answers badge, the
 * app's first-run animation flag, and the push id that has been handled.
 */
interface BottomBarNavigationView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAnimationFlag(enable: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAnswerComments(count: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTab(tab: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearPushId()
}
