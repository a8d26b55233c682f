/*
 * Declares what a phone confirmation presenter can tell its screen. The number, the result and the
 * loading flag are kept for replay, while the empty-code error and showError are delivered only
 * once.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PhoneConfirmationFragmentView : MvpView {
    fun setNumber(number: String)

    fun showSuccessConfirmation()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(error: Throwable)

    fun showLoading(loading: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showEmptyCodeFieldError()
}
