/*
 * Declares what a registration presenter can tell its screen. Nickname, password, number and
 * general errors are marked to run once, so they are not replayed when the view is recreated.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface RegistrationFragmentView : MvpView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showEmptyNicknameFieldError()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showWrongNicknameError()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showEmptyPassFieldError()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPassDontMatchFieldError()

    /**
     * Takes the interface-level strategy, so the latest success message stays queued and is shown
     * again to a view that attaches later.
     */
    fun showSuccessRegistration(message: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showShortPassFieldError()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(error: Throwable)

    /**
     * Also uses the interface-level strategy: only the most recent loading value is kept for
     * replay.
     */
    fun showLoading(loading: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showWrongNumberFieldError()
}
