/*
 * Declares the typo report form's view calls and how their view state replays them: progress and
 * preview by the interface default, and the three results once.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.MistakePreview

/** The typo report form of an article's selected text. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SendMistakeFragmentView : MvpView {

    fun showProgress(show: Boolean)

    fun openPreview(preview: MistakePreview)

    /**
     * Overrides the interface default, so a view that attaches later is not shown success again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccess()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCommentRequiredError()
}
