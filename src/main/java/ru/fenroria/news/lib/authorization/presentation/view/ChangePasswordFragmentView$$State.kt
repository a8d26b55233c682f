/*
 * Stands between a presenter and the attached ChangePasswordFragmentView instances, turning every
 * call into a queued command before forwarding it. Each method creates its command and passes it
 * to viewCommands.beforeApply, which applies that command's strategy to the queue. It stops there
 * when no view is attached; otherwise it calls each attached view in turn and finishes with
 * afterApply. Only the commands built with AddToEndSingleStrategy stay queued for a view that
 * attaches later: the number, the loading flag and the success notice. The error commands are
 * delivered once and then dropped.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ChangePasswordFragmentView$$State` : MvpViewState<ChangePasswordFragmentView>(), ChangePasswordFragmentView {
    override fun setNumber(number: String) {
        val command = SetNumberCommand(number)
        viewCommands.beforeApply(command)
        // With no view attached, the number is already queued at this point, so a view attaching
        // later still receives it.
        if (hasNotView()) return

        for (view in views)
            view.setNumber(number)

        viewCommands.afterApply(command)
    }

    override fun showEmptyPasswordFieldError() {
        val command = ShowEmptyPasswordFieldErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showEmptyPasswordFieldError()

        viewCommands.afterApply(command)
    }

    override fun showShortPasswordFieldError() {
        val command = ShowShortPasswordFieldErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showShortPasswordFieldError()

        viewCommands.afterApply(command)
    }

    override fun showSuccessPasswordChange() {
        val command = ShowSuccessPasswordChangeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            // Each attached view is notified; the success command stays queued afterwards, so a
            // recreated view shows the success state again.
            view.showSuccessPasswordChange()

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
     * Queued the same way as the other field errors: shown once, then removed, and not shown again
     * on re-attach.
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
     * The strategy class here repeats the annotation on the matching interface method, so a change
     * to one needs the same change to the other.
     */
    inner class ShowShortPasswordFieldErrorCommand : ViewCommand<ChangePasswordFragmentView>("showShortPasswordFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangePasswordFragmentView) {
            view.showShortPasswordFieldError()
        }
    }

    inner class ShowEmptyPasswordFieldErrorCommand : ViewCommand<ChangePasswordFragmentView>("showEmptyPasswordFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangePasswordFragmentView) {
            view.showEmptyPasswordFieldError()
        }
    }

    inner class ShowEmptyCodeFieldErrorCommand : ViewCommand<ChangePasswordFragmentView>("showEmptyCodeFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangePasswordFragmentView) {
            view.showEmptyCodeFieldError()
        }
    }

    /**
     * Holds the Throwable in the queue only until a view has received it once.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<ChangePasswordFragmentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangePasswordFragmentView) {
            view.showError(error)
        }
    }

    /**
     * Successive setNumber calls share the "setNumber" tag, so setNumber("a") followed by
     * setNumber("b") leaves only "b" queued for replay.
     */
    inner class SetNumberCommand(val number: String) : ViewCommand<ChangePasswordFragmentView>("setNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChangePasswordFragmentView) {
            view.setNumber(number)
        }
    }

    inner class ShowSuccessPasswordChangeCommand : ViewCommand<ChangePasswordFragmentView>("showSuccessPasswordChange", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChangePasswordFragmentView) {
            view.showSuccessPasswordChange()
        }
    }

    /**
     * Same tag-based replacement as SetNumberCommand: after showLoading(true) and then
     * showLoading(false), a re-attached view gets only false.
     */
    inner class ShowLoadingCommand(val loading: Boolean) : ViewCommand<ChangePasswordFragmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChangePasswordFragmentView) {
            view.showLoading(loading)
        }
    }

}
