/*
 * Routes every RegistrationFragmentView call through a command queue before reaching the attached
 * views. Each method builds a command and calls viewCommands.beforeApply, which applies the
 * command's strategy to the queue. It returns early when no view is attached; otherwise it invokes
 * the method on every attached view and calls afterApply. Six field errors and showError use
 * OneExecutionStateStrategy, so each is delivered once and then dropped. The success message and
 * the loading flag use AddToEndSingleStrategy, so only their latest value stays queued for a view
 * that attaches later.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `RegistrationFragmentView$$State` : MvpViewState<RegistrationFragmentView>(), RegistrationFragmentView {
    override fun showEmptyNicknameFieldError() {
        val command = ShowEmptyNicknameFieldErrorCommand()
        viewCommands.beforeApply(command)
        // The command was queued just above, so returning here with no view attached still lets
        // the error reach the first view that attaches.
        if (hasNotView()) return

        for (view in views)
            view.showEmptyNicknameFieldError()

        // For a one-time error this is where the command leaves the queue, after every attached
        // view has shown it.
        viewCommands.afterApply(command)
    }

    override fun showWrongNicknameError() {
        val command = ShowWrongNicknameErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showWrongNicknameError()

        viewCommands.afterApply(command)
    }

    override fun showEmptyPassFieldError() {
        val command = ShowEmptyPassFieldErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showEmptyPassFieldError()

        viewCommands.afterApply(command)
    }

    override fun showPassDontMatchFieldError() {
        val command = ShowPassDontMatchFieldErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showPassDontMatchFieldError()

        viewCommands.afterApply(command)
    }

    override fun showSuccessRegistration(message: String) {
        // The message string travels inside the command, so a later view replays the same text.
        val command = ShowSuccessRegistrationCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showSuccessRegistration(message)

        // The success command remains queued after this call, so a recreated view shows the
        // success message again.
        viewCommands.afterApply(command)
    }

    override fun showShortPassFieldError() {
        val command = ShowShortPassFieldErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showShortPassFieldError()

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        // The Throwable is held in the command until a view has received it.
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showError(error)

        viewCommands.afterApply(command)
    }

    override fun showLoading(loading: Boolean) {
        // Each call replaces the previously queued loading command, so showLoading(true) followed
        // by showLoading(false) leaves only false for replay.
        val command = ShowLoadingCommand(loading)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showLoading(loading)

        viewCommands.afterApply(command)
    }

    override fun showWrongNumberFieldError() {
        val command = ShowWrongNumberFieldErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showWrongNumberFieldError()

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command's strategy class repeats the annotation on the matching interface method,
     * and the two must be changed together.
     */
    inner class ShowShortPassFieldErrorCommand : ViewCommand<RegistrationFragmentView>("showShortPassFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showShortPassFieldError()
        }
    }

    /**
     * A one-time command: not replayed to a view that attaches after it has been shown once.
     */
    inner class ShowPassDontMatchFieldErrorCommand : ViewCommand<RegistrationFragmentView>("showPassDontMatchFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showPassDontMatchFieldError()
        }
    }

    inner class ShowWrongNumberFieldErrorCommand : ViewCommand<RegistrationFragmentView>("showWrongNumberFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showWrongNumberFieldError()
        }
    }

    /**
     * Tagged "showWrongNicknameError", which is also the name of the view method it calls in
     * apply.
     */
    inner class ShowWrongNicknameErrorCommand : ViewCommand<RegistrationFragmentView>("showWrongNicknameError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showWrongNicknameError()
        }
    }

    inner class ShowEmptyPassFieldErrorCommand : ViewCommand<RegistrationFragmentView>("showEmptyPassFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showEmptyPassFieldError()
        }
    }

    inner class ShowEmptyNicknameFieldErrorCommand : ViewCommand<RegistrationFragmentView>("showEmptyNicknameFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showEmptyNicknameFieldError()
        }
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<RegistrationFragmentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showError(error)
        }
    }

    /**
     * Several calls with different messages keep only the last one queued, because all of them
     * share the "showSuccessRegistration" tag.
     */
    inner class ShowSuccessRegistrationCommand(val message: String) : ViewCommand<RegistrationFragmentView>("showSuccessRegistration", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showSuccessRegistration(message)
        }
    }

    /**
     * The Boolean is captured at creation, so replay restores the state as it was at the time of
     * the latest call.
     */
    inner class ShowLoadingCommand(val loading: Boolean) : ViewCommand<RegistrationFragmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showLoading(loading)
        }
    }
}
