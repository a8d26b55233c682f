/*
 * Turns calls on UserDetailsParentFragmentView into commands and passes each one to every attached
 * view. The queue lets a view that attaches later catch up by replaying it. Both commands share
 * the "lifeCycle" tag under ReplaceByTagStrategy, so that strategy decides how a queued
 * auth-screen command and a queued user-details command affect each other.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy

class `UserDetailsParentFragmentView$$State` :
    MvpViewState<UserDetailsParentFragmentView>(), UserDetailsParentFragmentView {

    override fun showAuthScreen() {
        val command = ShowAuthScreenCommand()
        // The command is queued before the view check, so it is kept even when no view is attached
        // and can be replayed when one attaches.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here and skips afterApply; the command stays in
        // the queue until a view attaches.
        if (hasNotView()) return

        for (view in views) view.showAuthScreen()

        viewCommands.afterApply(command)
    }

    override fun showUserDetails() {
        val command = ShowUserDetailsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showUserDetails()

        viewCommands.afterApply(command)
    }


    /**
     * The first ViewCommand argument is the command's tag. Here it is the interface's shared
     * "lifeCycle" tag.
     */
    class ShowUserDetailsCommand :
        ViewCommand<UserDetailsParentFragmentView>
            ("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: UserDetailsParentFragmentView) {
            view.showUserDetails()
        }
    }

    class ShowAuthScreenCommand :
        ViewCommand<UserDetailsParentFragmentView>
            ("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: UserDetailsParentFragmentView) {
            view.showAuthScreen()
        }
    }
}
