/*
 * Records calls to RestorePasswordFragmentView as Moxy view commands and forwards them to every
 * attached view, so the presenter can call the view even while none is attached. Each override
 * builds its command, lets viewCommands queue it by its strategy, calls the attached views
 * directly, then reports the command as applied. Error messages run once, while the email-sent
 * dialog and the loading state are kept for replay.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `RestorePasswordFragmentView$$State` : MvpViewState<RestorePasswordFragmentView>(), RestorePasswordFragmentView {


    /**
     * Every override here follows the same order. beforeApply runs before the attached-view check,
     * so the command is queued even with no view. With no view attached, the early return skips
     * afterApply, so a one-execution command stays queued and reaches the next view that attaches,
     * once.
     */
    override fun showSomethingWentWrong() {
        val command = ShowSomethingWentWrongCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view: RestorePasswordFragmentView in views) {
            view.showSomethingWentWrong()
        }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy adds this command on beforeApply and drops it on afterApply, so it
     * is not replayed after it has reached a view, for example on recreation.
     */
    inner class ShowSomethingWentWrongCommand : ViewCommand<RestorePasswordFragmentView>("showSomethingWentWrong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordFragmentView) {
            view.showSomethingWentWrong()
        }
    }

    override fun showWrongNumberFieldError() {
        val command = ShowWrongNumberFieldErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view: RestorePasswordFragmentView in views) {
            view.showWrongNumberFieldError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowWrongNumberFieldErrorCommand : ViewCommand<RestorePasswordFragmentView>("showWrongNumberFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordFragmentView) {
            view.showWrongNumberFieldError()
        }
    }

    override fun showIncorrectUsernameFieldError() {
        val command = ShowIncorrectUsernameFieldErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view: RestorePasswordFragmentView in views) {
            view.showIncorrectUsernameFieldError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowIncorrectUsernameFieldErrorCommand : ViewCommand<RestorePasswordFragmentView>("showIncorrectUsernameFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordFragmentView) {
            view.showIncorrectUsernameFieldError()
        }
    }

    override fun showEmptyUsernameFieldError() {
        val command = ShowEmptyUsernameFieldErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view: RestorePasswordFragmentView in views) {
            view.showEmptyUsernameFieldError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyUsernameFieldErrorCommand : ViewCommand<RestorePasswordFragmentView>("showEmptyUsernameFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordFragmentView) {
            view.showEmptyUsernameFieldError()
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view: RestorePasswordFragmentView in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the throwable so that an error queued while no view is attached can still be shown
     * later.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<RestorePasswordFragmentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordFragmentView) {
            view.showError(error)
        }
    }

    override fun showEmailSent(email: String) {
        val command = ShowEmailSentDialogCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view: RestorePasswordFragmentView in views) {
            view.showEmailSent(email)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of this class at the end of the queue,
     * so a reattached view reopens the dialog once, with the last email passed.
     */
    inner class ShowEmailSentDialogCommand(val email: String) : ViewCommand<RestorePasswordFragmentView>("showEmailSentDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RestorePasswordFragmentView) {
            view.showEmailSent(email)
        }
    }

    override fun showLoading(loading: Boolean) {
        val command = ShowLoadingCommand(loading)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view: RestorePasswordFragmentView in views) {
            view.showLoading(loading)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last value survives. For example, showLoading(true) then showLoading(false) with no
     * view attached leaves just false to replay, so a new view shows no stale loading state.
     */
    inner class ShowLoadingCommand(val loading:Boolean) : ViewCommand<RestorePasswordFragmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RestorePasswordFragmentView) {
            view.showLoading(loading)
        }
    }
}
