/*
 * Declares the calls a presenter makes on the password-change screen. The number, the loading flag
 * and the success state are kept for replay, while each input error and showError is delivered
 * only once.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ChangePasswordFragmentView : MvpView {

    fun setNumber(number: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showEmptyPasswordFieldError()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showShortPasswordFieldError()

    /**
     * Uses the interface-level strategy, so a view that attaches after a successful change still
     * receives it.
     */
    fun showSuccessPasswordChange()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(error: Throwable)

    fun showLoading(loading: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showEmptyCodeFieldError()
}
