/*
 * Records each call a presenter makes on AuthFragmentView as a command, then forwards it to
 * whichever views are attached. Every method follows the same order. It builds the command and
 * lets viewCommands apply that command's strategy to the stored queue. It returns early when no
 * view is attached; otherwise it calls every attached view and then lets the strategy finish. A
 * view that attaches later is replayed from that queue, so the strategy given to each inner
 * command decides what such a view sees.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `AuthFragmentView$$State` : MvpViewState<AuthFragmentView>(), AuthFragmentView {
    override fun showSuccessLogin() {
        val command = ShowSuccessLoginCommand()
        // Queued before the attached-view check, so the call is kept even while no view is
        // attached and can be replayed on the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showSuccessLogin()

        viewCommands.afterApply(command)
    }

    override fun showPassFieldError() {
        val command = ShowPassFieldErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showPassFieldError()

        viewCommands.afterApply(command)
    }

    override fun showNicknameFieldError() {
        val command = ShowNicknameFieldErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showNicknameFieldError()

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showError(error)

        // For this one-time command afterApply drops it from the queue. When no view is attached
        // the early return skips this step, so the error waits in the queue until a view attaches.
        viewCommands.afterApply(command)
    }

    override fun showLoading(loading: Boolean) {
        val command = ShowLoadingCommand(loading)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showLoading(loading)

        viewCommands.afterApply(command)
    }

    /**
     * The tag "showLoading" is what AddToEndSingleStrategy matches on. For example,
     * showLoading(true) followed by showLoading(false) leaves only the false command queued, so a
     * re-attached view gets just the latest value.
     */
    inner class ShowLoadingCommand(val loading: Boolean) : ViewCommand<AuthFragmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthFragmentView) {
            view.showLoading(loading)
        }
    }

    /**
     * Keeps a reference to the Throwable until it has been delivered to a view once.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<AuthFragmentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthFragmentView) {
            view.showError(error)
        }
    }

    inner class ShowNicknameFieldErrorCommand : ViewCommand<AuthFragmentView>("showNicknameFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthFragmentView) {
            view.showNicknameFieldError()
        }
    }

    inner class ShowPassFieldErrorCommand : ViewCommand<AuthFragmentView>("showPassFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthFragmentView) {
            view.showPassFieldError()
        }
    }

    inner class ShowSuccessLoginCommand : ViewCommand<AuthFragmentView>("showSuccessLogin", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthFragmentView) {
            view.showSuccessLogin()
        }
    }

}
