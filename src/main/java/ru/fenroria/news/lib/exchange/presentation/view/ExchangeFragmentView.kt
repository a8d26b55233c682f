/*
 * Declares the calls a presenter can make on the exchange screen, each bound to the Moxy strategy
 * that decides how that call is queued and replayed.
 */
package ru.fenroria.news.lib.exchange.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy

/**
 * This interface-level strategy applies only to setRefreshing, the one method without its own
 * annotation; the method annotations override it.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ExchangeFragmentView : MvpView {
    fun setRefreshing(isRefreshing: Boolean)
    @StateStrategyType(tag = "lifeCycle", value = ReplaceByTagStrategy::class)
    fun showData(rateItems: List<Any>)
    @StateStrategyType(tag = "lifeCycle", value = ReplaceByTagStrategy::class)
    fun showError(throwable: Throwable?)
    @StateStrategyType(tag = "lifeCycle", value = ReplaceByTagStrategy::class)
    fun showLoading(isLoading: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showExpiredToast()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPhoneDialog(phones: List<String?>?)

}
