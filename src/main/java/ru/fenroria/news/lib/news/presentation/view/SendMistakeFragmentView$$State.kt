/*
 * Turns the typo report form's view calls into queued commands, delivers them to attached views
 * and replays them to views that attach later. Progress and preview keep only their latest call
 * for replay. Success, error and the missing-comment error stay queued until one delivery and are
 * then dropped, so a view that attaches afterwards does not see the result again.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.MistakePreview

/**
 * Moxy view state of SendMistakeFragmentView: queues each command by its strategy and replays it to views that attach later.
 */
class `SendMistakeFragmentView$$State` : MvpViewState<SendMistakeFragmentView>(), SendMistakeFragmentView {
    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<SendMistakeFragmentView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendMistakeFragmentView) {
            view.showProgress(show)
        }
    }

    /**
     * beforeApply comes first, so with no view attached the command waits in the queue. Otherwise
     * the loop updates every attached view.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A new openPreview replaces the queued one, and the preview object is replayed as given.
     */
    inner class OpenPreviewCommand(val preview: MistakePreview) : ViewCommand<SendMistakeFragmentView>("openPreview", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendMistakeFragmentView) {
            view.openPreview(preview)
        }
    }

    override fun openPreview(preview: MistakePreview) {
        val command = OpenPreviewCommand(preview)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openPreview(preview)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds no data. Each showSuccess call queues its own command, which afterApply removes once
     * it is delivered.
     */
    inner class ShowSuccessCommand : ViewCommand<SendMistakeFragmentView>("showSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SendMistakeFragmentView) {
            view.showSuccess()
        }
    }

    override fun showSuccess() {
        val command = ShowSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSuccess()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Here error is non-null. A failure that arrives while no view is attached reaches the next
     * view to attach exactly once.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<SendMistakeFragmentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SendMistakeFragmentView) {
            view.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowCommentRequiredErrorCommand : ViewCommand<SendMistakeFragmentView>("showCommentRequiredError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SendMistakeFragmentView) {
            view.showCommentRequiredError()
        }
    }

    /**
     * afterApply removes the command after the loop, which keeps it from being replayed.
     */
    override fun showCommentRequiredError() {
        val command = ShowCommentRequiredErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCommentRequiredError()
        }
        viewCommands.afterApply(command)
    }
}
