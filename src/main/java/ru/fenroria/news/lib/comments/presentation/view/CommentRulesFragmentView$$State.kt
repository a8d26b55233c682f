/*
 * Implements CommentRulesFragmentView by turning each call into a command recorded in viewCommands
 * and applied to attached views. All three commands use ReplaceByTagStrategy with the same
 * "lifeCycle" tag. Loading, rules and error therefore share one tag, and what is kept for
 * reattached views depends on that strategy.
 */
package ru.fenroria.news.lib.comments.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy

class `CommentRulesFragmentView$$State` : MvpViewState<CommentRulesFragmentView>(), CommentRulesFragmentView {

    /**
     * beforeApply runs even with no view, so the command is still recorded. afterApply runs only
     * after the attached views have been called.
     */
    override fun showRules(rules: String) {
        val command = ShowRulesCommand(rules)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showRules(rules) }

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showError(error) }

        viewCommands.afterApply(command)
    }

    override fun showLoading(inProgress: Boolean) {
        val command = ShowLoadingCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showLoading(inProgress) }

        viewCommands.afterApply(command)
    }


    /**
     * The loading and error commands carry this same tag, so the strategy treats all three as one
     * slot.
     */
    inner class ShowRulesCommand(val rules: String) : ViewCommand<CommentRulesFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: CommentRulesFragmentView) {
            view.showRules(rules)
        }
    }


    inner class ShowLoadingCommand(val loading: Boolean) : ViewCommand<CommentRulesFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: CommentRulesFragmentView) {
            view.showLoading(loading)
        }
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<CommentRulesFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: CommentRulesFragmentView) {
            view.showError(error)
        }
    }

}
