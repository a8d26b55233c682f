/*
 * Implements the view contract by first recording each call as a command in viewCommands and then
 * forwarding it to every attached view, so a view that attaches later gets the recorded commands
 * replayed. The strategy passed to each command decides what the queue keeps: initForm keeps only
 * its newest form, while the posted and failed signals are dropped after they have run once.
 */
package ru.fenroria.news.lib.support.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.SupportRequest

class `SupportFragmentView$$State` : MvpViewState<SupportFragmentView>(), SupportFragmentView {

    override fun initForm(formData: SupportRequest) {
        val initFormCommand = InitFormCommand(formData)
        viewCommands.beforeApply(initFormCommand)
        // With no view attached the method returns before afterApply, so the command stays queued
        // and is applied on the next attach, including the one-time signals.
        if (hasNotView()) return
        for (view in views) {
            view.initForm(formData)
        }
        viewCommands.afterApply(initFormCommand)
    }

    override fun onPosted() {
        val onPostedCommand = PostedCommand()
        viewCommands.beforeApply(onPostedCommand)
        if (hasNotView()) return
        for (view in views) {
            view.onPosted()
        }
        viewCommands.afterApply(onPostedCommand)
    }

    override fun onFailed() {
        val onFailedCommand = FailedCommand()
        viewCommands.beforeApply(onFailedCommand)
        if (hasNotView()) return
        for (view in views) {
            view.onFailed()
        }
        viewCommands.afterApply(onFailedCommand)
    }

    inner class InitFormCommand(val formData: SupportRequest) : ViewCommand<SupportFragmentView>
    (
            "initForm",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SupportFragmentView) {
            view.initForm(formData)
        }
    }

    inner class PostedCommand : ViewCommand<SupportFragmentView>("onPosted", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportFragmentView) {
            view.onPosted()
        }
    }

    inner class FailedCommand : ViewCommand<SupportFragmentView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportFragmentView) {
            view.onFailed()
        }
    }
}
