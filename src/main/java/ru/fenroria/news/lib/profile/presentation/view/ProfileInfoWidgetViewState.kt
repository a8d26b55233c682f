/*
 * Forwards ProfileInfoWidgetView calls to every attached view and records each as a command in the
 * MvpViewState queue. Every command uses OneExecutionStateStrategy: beforeApply appends it, and
 * afterApply removes it once a view has received it. A call made with no view attached is
 * therefore delivered once, in call order, when a view attaches, and not again on later
 * attachments.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.Profile

class `ProfileInfoWidgetView$$State` : MvpViewState<ProfileInfoWidgetView>(),
        ProfileInfoWidgetView {

    override fun showAnswerComments(commentAnswerCount: Int) {
        val command = ShowAnswerCommentsCommand(commentAnswerCount)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, the step that removes the command, so it stays queued
        // until a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAnswerComments(commentAnswerCount)
        }

        viewCommands.afterApply(command)

    }

    override fun showUserProfile(user: Profile) {

        val command = ShowUserProfileCommand(user)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUserProfile(user)
        }

        viewCommands.afterApply(command)

    }

    /**
     * Example: showUserProfile(user) then showGuest() while detached are both replayed in that
     * order, so the widget ends up in the guest state.
     */
    override fun showGuest() {

        val command = ShowGuestCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showGuest()
        }

        viewCommands.afterApply(command)

    }

    override fun showLoading(show: Boolean) {

        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading(show)
        }

        viewCommands.afterApply(command)

    }

    /**
     * Each show value is queued separately: showLoading(true) then showLoading(false) both replay,
     * true first.
     */
    inner class ShowLoadingCommand(val show: Boolean) :
            ViewCommand<ProfileInfoWidgetView>("showLoading", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileInfoWidgetView) {
            view.showLoading(show)
        }
    }

    inner class ShowUserProfileCommand(val user: Profile) :
            ViewCommand<ProfileInfoWidgetView>("showUserProfile", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileInfoWidgetView) {
            view.showUserProfile(user)
        }
    }

    inner class ShowGuestCommand :
            ViewCommand<ProfileInfoWidgetView>("showGuest", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileInfoWidgetView) {
            view.showGuest()
        }
    }

    inner class ShowAnswerCommentsCommand(val commentAnswerCount: Int) :
            ViewCommand<ProfileInfoWidgetView>("showAnswerComments", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileInfoWidgetView) {
            view.showAnswerComments(commentAnswerCount)
        }
    }
}
