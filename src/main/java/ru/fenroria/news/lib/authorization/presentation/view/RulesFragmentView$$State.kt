/*
 * Turns RulesFragmentView calls into Moxy view commands, queues them in viewCommands and forwards
 * them to every attached view. All three commands carry the same "lifeCycle" tag and use
 * ReplaceByTagStrategy, so that strategy handles the rules text, the error and the loading flag as
 * one group rather than per method.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand

import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy

open class `RulesFragmentView$$State` : MvpViewState<RulesFragmentView>(), RulesFragmentView {

    /**
     * beforeApply runs first so the command is queued even when no view is attached. The early
     * return then skips afterApply and leaves the queue as the strategy left it for a view that
     * attaches later.
     */
    override fun showRules(rules: String) {
        val command = ShowRulesCommand(rules)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view: RulesFragmentView in views) {
            view.showRules(rules)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag passed here is the "lifeCycle" tag named on the interface.
     */
    inner class ShowRulesCommand(val rules: String) : ViewCommand<RulesFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: RulesFragmentView) {
            view.showRules(rules)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view: RulesFragmentView in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<RulesFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: RulesFragmentView) {
            view.showError(error)
        }
    }

    override fun showLoading(loading: Boolean) {
        val command = ShowLoadingCommand(loading)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view: RulesFragmentView in views) {
            view.showLoading(loading)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(val loading: Boolean) : ViewCommand<RulesFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: RulesFragmentView) {
            view.showLoading(loading)
        }
    }
}
