/*
 * Moxy view state for UserAnswersView wraps every call in a command object, registers it with
 * viewCommands, forwards it to each attached view, then marks it as applied. The three nested
 * commands keep the call arguments, so the same call can be applied again later through apply.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment.answers

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy

class `UserAnswersView$$State` : MvpViewState<UserAnswersView>(), UserAnswersView {

    override fun showAnswers(answers: List<Any>) {
        val command = ShowAnswersCommand(answers)
        // The command is registered before the view check, so its strategy records it even when no
        // view is attached and nothing is delivered now.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAnswers(answers)
        }

        // This is reached only after every attached view got the call, because the early return
        // above skips it.
        viewCommands.afterApply(command)
    }


    override fun showLoading(isLoading: Boolean) {
        val command = ShowLoadingCommand(isLoading)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading(isLoading)
        }

        viewCommands.afterApply(command)
    }


    override fun updateAnswer(answerId: Long, deleted: Boolean) {
        val command = UpdateAnswerCommand(answerId, deleted)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateAnswer(answerId, deleted)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Like the other two commands, it is created with its method name as tag and with
     * ReplaceByTagStrategy.
     */
    inner class ShowAnswersCommand internal constructor(
        val answers: List<Any>
    ) : ViewCommand<UserAnswersView>("showAnswers", ReplaceByTagStrategy::class.java) {

        override fun apply(view: UserAnswersView) {
            view.showAnswers(answers)
        }
    }


    inner class ShowLoadingCommand internal constructor(
        val isLoading: Boolean
    ) : ViewCommand<UserAnswersView>("showLoading", ReplaceByTagStrategy::class.java) {

        override fun apply(view: UserAnswersView) {
            view.showLoading(isLoading)
        }
    }


    inner class UpdateAnswerCommand internal constructor(
        val answerId: Long,
        val deleted: Boolean
    ) : ViewCommand<UserAnswersView>("updateAnswer", ReplaceByTagStrategy::class.java) {

        override fun apply(view: UserAnswersView) {
            view.updateAnswer(answerId, deleted)
        }
    }
}
