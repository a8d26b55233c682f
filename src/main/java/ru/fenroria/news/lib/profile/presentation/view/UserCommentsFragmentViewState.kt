/*
 * Forwards UserCommentsFragmentView calls to every attached view and keeps them in the
 * MvpViewState queue for views that attach later. Comment data uses OneExecutionStateStrategy, so
 * each append or replacement is delivered once and then dropped. The bottom loading flag uses
 * AddToEndSingleStrategy, so only its latest value stays queued.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `UserCommentsFragmentView$$State` : MvpViewState<UserCommentsFragmentView>(),
        UserCommentsFragmentView {

    override fun addCommentsToBottom(commentsList: List<Any>) {

        val command = AddCommentsToBottomCommand(commentsList)
        // Appends issued while detached are all kept and replay in order, so no page is lost
        // before a view attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addCommentsToBottom(commentsList)
        }

        viewCommands.afterApply(command)

    }

    override fun showBottomLoading(show: Boolean) {

        val command = ShowBottomLoadingCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBottomLoading(show)
        }

        viewCommands.afterApply(command)

    }

    override fun replaceComments(items: List<Any>) {

        // Replay keeps call order, so a replaceComments queued after appends reaches the view
        // after them.
        val command = ReplaceCommentsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.replaceComments(items)
        }

        viewCommands.afterApply(command)

    }

    /**
     * A second showBottomLoading call removes the earlier command, so the queue holds only the
     * current flag.
     */
    inner class ShowBottomLoadingCommand(val show: Boolean) : ViewCommand<UserCommentsFragmentView>("showBottomLoading", AddToEndSingleStrategy::class.java)  {
        override fun apply(view: UserCommentsFragmentView) {
            view.showBottomLoading(show)
        }
    }

    inner class AddCommentsToBottomCommand(val commentsList: List<Any>) : ViewCommand<UserCommentsFragmentView>("addCommentsToBottom", OneExecutionStateStrategy::class.java)  {
        override fun apply(view: UserCommentsFragmentView) {
            view.addCommentsToBottom(commentsList)
        }
    }

    inner class ReplaceCommentsCommand(val items: List<Any>) : ViewCommand<UserCommentsFragmentView>("replaceComments", OneExecutionStateStrategy::class.java)  {
        override fun apply(view: UserCommentsFragmentView) {
            view.replaceComments(items)
        }
    }
}
