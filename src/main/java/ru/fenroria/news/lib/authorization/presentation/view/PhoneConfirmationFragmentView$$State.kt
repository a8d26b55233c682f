/*
 * Records each PhoneConfirmationFragmentView call in a command queue and forwards it to the
 * attached views. Every method creates a command and hands it to viewCommands.beforeApply so its
 * strategy can update the queue. If no view is attached it returns; otherwise it calls every
 * attached view and then afterApply. The number, the loading flag and the confirmation result
 * replace their earlier copies and remain queued for any view that attaches later. The empty-code
 * error and general errors are delivered once and then removed.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PhoneConfirmationFragmentView$$State` : MvpViewState<PhoneConfirmationFragmentView>(), PhoneConfirmationFragmentView {
    override fun setNumber(number: String) {
        val command = SetNumberCommand(number)
        viewCommands.beforeApply(command)
        // Returning here still leaves the command in the queue, which is how a view that attaches
        // later gets the number.
        if (hasNotView()) return

        for (view in views)
            view.setNumber(number)

        viewCommands.afterApply(command)
    }

    override fun showSuccessConfirmation() {
        val command = ShowSuccessConfirmationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            // Each attached view is told of the confirmation; the command stays queued afterwards,
            // so a recreated view reaches the same state.
            view.showSuccessConfirmation()

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showError(error)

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
     * The empty-code error is one-time: it is shown to the views attached now, or to the first one
     * that attaches, and then dropped.
     */
    override fun showEmptyCodeFieldError() {
        val command = ShowEmptyCodeFieldErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showEmptyCodeFieldError()

        viewCommands.afterApply(command)
    }

    /**
     * Its strategy mirrors the annotation on the interface method and has to be changed together
     * with it.
     */
    inner class ShowEmptyCodeFieldErrorCommand : ViewCommand<PhoneConfirmationFragmentView>("showEmptyCodeFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneConfirmationFragmentView) {
            view.showEmptyCodeFieldError()
        }
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<PhoneConfirmationFragmentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneConfirmationFragmentView) {
            view.showError(error)
        }
    }

    /**
     * Matched by the "setNumber" tag, so each new number replaces the previously queued one
     * instead of piling up.
     */
    inner class SetNumberCommand(val number : String) : ViewCommand<PhoneConfirmationFragmentView>("setNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneConfirmationFragmentView) {
            view.setNumber(number)
        }
    }

    inner class ShowSuccessConfirmationCommand : ViewCommand<PhoneConfirmationFragmentView>("showSuccessConfirmation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneConfirmationFragmentView) {
            view.showSuccessConfirmation()
        }
    }

    /**
     * After showLoading(true) and then showLoading(false), only false remains queued, so a view
     * attaching later does not show a stale spinner.
     */
    inner class ShowLoadingCommand(val loading: Boolean) : ViewCommand<PhoneConfirmationFragmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneConfirmationFragmentView) {
            view.showLoading(loading)
        }
    }

}
