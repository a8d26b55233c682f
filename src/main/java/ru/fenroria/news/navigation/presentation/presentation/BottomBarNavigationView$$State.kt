/*
 * Moxy view state for BottomBarNavigationView. Each of the four view methods wraps its arguments
 * in a command and passes it through apply. The command's strategy class decides in viewCommands
 * whether it is kept for views that attach later.
 */
package ru.fenroria.news.navigation.presentation.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state of BottomBarNavigationView: each call is recorded, then passed to the attached
 * views; the recorded commands are replayed to a view that attaches later.
 */
class `BottomBarNavigationView$$State` : MvpViewState<BottomBarNavigationView>(), BottomBarNavigationView {

    override fun setAnimationFlag(enable: Boolean) = apply(SetAnimationFlagCommand(enable))

    override fun showAnswerComments(count: Int) = apply(ShowAnswerCommentsCommand(count))

    override fun showTab(tab: Int) = apply(ShowTabCommand(tab))

    override fun clearPushId() = apply(ClearPushIdCommand())

    /**
     * beforeApply runs before the view check, so the command is recorded even with no view
     * attached. afterApply runs only after at least one view has run it.
     */
    private fun apply(command: ViewCommand<BottomBarNavigationView>) {
        viewCommands.beforeApply(command)
        // With no view, the recorded command waits for the next attach.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // Runs on every attached view, in the order Moxy holds them.
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: the command is dropped once a view has run it, so the flag is not set again
     * on reattach.
     */
    class SetAnimationFlagCommand(val enable: Boolean) :
        ViewCommand<BottomBarNavigationView>("setAnimationFlag", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BottomBarNavigationView) = view.setAnimationFlag(enable)
    }

    /**
     * Add-to-end-single: only the latest count is kept for replay.
     */
    class ShowAnswerCommentsCommand(val count: Int) :
        ViewCommand<BottomBarNavigationView>("showAnswerComments", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BottomBarNavigationView) = view.showAnswerComments(count)
    }

    /**
     * Add-to-end-single, so a new view gets only the last selected tab.
     */
    class ShowTabCommand(val tab: Int) :
        ViewCommand<BottomBarNavigationView>("showTab", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BottomBarNavigationView) = view.showTab(tab)
    }

    /**
     * One-execution, so the push id is cleared once and never replayed.
     */
    class ClearPushIdCommand :
        ViewCommand<BottomBarNavigationView>("clearPushId", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BottomBarNavigationView) = view.clearPushId()
    }
}
