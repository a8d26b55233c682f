/*
 * Implements AnswerCommentFragmentView by turning each call into a command. Every call records its
 * command in viewCommands and forwards it to any attached views. Each command's strategy decides
 * whether the command is replayed when a view attaches later. Only the progress command uses
 * AddToEndSingleStrategy; the other five run once.
 */
package ru.fenroria.news.lib.comments.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.fenroria.news.lib.comments.domain.entity.CommentDraft

class `AnswerCommentFragmentView$$State` : MvpViewState<AnswerCommentFragmentView>(), AnswerCommentFragmentView {

    /**
     * Every method follows the same order. beforeApply queues the command. The command is applied
     * to all views only when one exists, and afterApply then lets the strategy drop or keep it.
     */
    override fun showUserNameError() {
        val command = ShowUserNameErrorCommand()
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped. A one-execution command then stays queued
        // and runs once when a view attaches.
        if (hasNotView())
            return

        views.forEach { it.showUserNameError() }

        viewCommands.afterApply(command)
    }

    override fun showEmptyAnswerError() {
        val command = ShowEmptyAnswerErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showEmptyAnswerError() }

        viewCommands.afterApply(command)
    }

    override fun showSendingError(error: Throwable) {
        val command = ShowSendingErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showSendingError(error) }

        viewCommands.afterApply(command)
    }

    override fun showAnswerData(answer: CommentDraft) {
        val command = ShowAnswerDataCommand(answer)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showAnswerData(answer) }

        viewCommands.afterApply(command)
    }

    override fun showSendingProgress(inProgress: Boolean) {
        val command = ShowSendingProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showSendingProgress(inProgress) }

        viewCommands.afterApply(command)
    }

    override fun showCommentSent() {
        val command = ShowSentSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showCommentSent() }

        viewCommands.afterApply(command)
    }


    /**
     * OneExecutionStateStrategy removes this command after it has run, so a reattached view does
     * not show the error again.
     */
    inner class ShowUserNameErrorCommand : ViewCommand<AnswerCommentFragmentView>("showUserNameError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerCommentFragmentView) {
            view.showUserNameError()
        }
    }

    inner class ShowEmptyAnswerErrorCommand : ViewCommand<AnswerCommentFragmentView>("showEmptyAnswerTextError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerCommentFragmentView) {
            view.showEmptyAnswerError()
        }
    }

    inner class ShowSentSuccessCommand : ViewCommand<AnswerCommentFragmentView>("showCommentSentSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerCommentFragmentView) {
            view.showCommentSent()
        }
    }

    /**
     * AddToEndSingleStrategy keeps just the newest progress command. A reattached view therefore
     * gets only the last progress value.
     */
    inner class ShowSendingProgressCommand(val inProgress: Boolean) : ViewCommand<AnswerCommentFragmentView>("showSendingAnswerProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AnswerCommentFragmentView) {
            view.showSendingProgress(inProgress)
        }
    }

    inner class ShowSendingErrorCommand(val error: Throwable) : ViewCommand<AnswerCommentFragmentView>("showSendingAnswerError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerCommentFragmentView) {
            view.showSendingError(error)
        }
    }

    /**
     * Runs once, so a recreated view does not get the draft back from this state.
     */
    inner class ShowAnswerDataCommand(val answer: CommentDraft) : ViewCommand<AnswerCommentFragmentView>("showAnswerData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerCommentFragmentView) {
            view.showAnswerData(answer)
        }
    }
}
