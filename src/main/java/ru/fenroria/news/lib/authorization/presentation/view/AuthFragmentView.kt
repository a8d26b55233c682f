/*
 * Declares the calls an authorization presenter makes on its screen. The interface-level strategy
 * keeps the latest of each call for replay, while the field errors and showError are marked to run
 * only once.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AuthFragmentView : MvpView {
    fun showSuccessLogin()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPassFieldError()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showNicknameFieldError()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(error: Throwable)

    fun showLoading(loading: Boolean)
}
