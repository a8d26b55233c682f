/*
 * Declares what a presenter can ask the support screen to do: the form contents are kept and
 * replayed as the latest value, while posted and failed are delivered once.
 */
package ru.fenroria.news.lib.support.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.SupportRequest

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SupportFragmentView : MvpView {
    fun initForm(formData: SupportRequest)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onPosted()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()

}
