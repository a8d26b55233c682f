/*
 * Keeps the command queue for UserProfileEditFragmentView and forwards each call to every attached
 * view. Every override follows the same order: it builds a command that holds the arguments,
 * passes it to viewCommands.beforeApply, stops if no view is attached, calls each view, then
 * passes the command to afterApply. The three error calls without arguments or about the update
 * use OneExecutionStateStrategy, so each reaches a view once and then leaves the queue. The other
 * four use ReplaceByTagStrategy, and each is tagged with its own method name.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.Profile

class `UserProfileEditFragmentView$$State` :
    MvpViewState<UserProfileEditFragmentView>(), UserProfileEditFragmentView {

    override fun showUserNameError() {
        val command = ShowUserNameErrorCommand()
        // beforeApply runs first, so under OneExecutionStateStrategy the error waits in the queue
        // even when no view is attached.
        viewCommands.beforeApply(command)

        // Returning here leaves the command queued; it is applied when a view attaches and the
        // queue is replayed.
        if (hasNotView()) return

        for (view in views) view.showUserNameError()

        // For a one-execution command, afterApply removes it from the queue, so a view that
        // attaches later does not see the name error again.
        viewCommands.afterApply(command)
    }

    override fun showUpdatingProgress(inProgress: Boolean) {
        val command = ShowUpdatingProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showUpdatingProgress(inProgress)

        viewCommands.afterApply(command)
    }

    override fun showAboutError() {
        val command = ShowAboutErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showAboutError()

        viewCommands.afterApply(command)
    }

    override fun showUpdateError(error: Throwable) {
        // The command keeps a reference to the Throwable for as long as it sits in the queue.
        val command = ShowUpdateErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showUpdateError(error)

        viewCommands.afterApply(command)
    }

    override fun showUserProfile(userProfile: Profile, name: String?) {
        // The name is stored as given, null included, and passed on as the view's second
        // parameter.
        val command = ShowUserProfileCommand(userProfile, name)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showUserProfile(userProfile, name)

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showError(error)

        viewCommands.afterApply(command)
    }

    override fun showLoading(loading: Boolean) {
        val command = ShowLoadingCommand(loading)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showLoading(loading)

        viewCommands.afterApply(command)
    }


    /**
     * The tag is just the method name; OneExecutionStateStrategy drops the command after delivery
     * whatever the tag is.
     */
    class ShowAboutErrorCommand : ViewCommand<UserProfileEditFragmentView>
        ("showAboutError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserProfileEditFragmentView) {
            view.showAboutError()
        }
    }

    class ShowUserNameErrorCommand : ViewCommand<UserProfileEditFragmentView>
        ("showUserNameError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserProfileEditFragmentView) {
            view.showUserNameError()
        }
    }

    class ShowUpdateErrorCommand(val error: Throwable) : ViewCommand<UserProfileEditFragmentView>
        ("showUpdateError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserProfileEditFragmentView) {
            view.showUpdateError(error)
        }
    }

    /**
     * Its tag is its own name, so it never shares a tag with showLoading or the other commands in
     * this class.
     */
    class ShowUpdatingProgressCommand(val inProgress: Boolean) :
        ViewCommand<UserProfileEditFragmentView>
            ("showUpdatingProgress", ReplaceByTagStrategy::class.java) {
        override fun apply(view: UserProfileEditFragmentView) {
            view.showUpdatingProgress(inProgress)
        }
    }

    class ShowErrorCommand(val error: Throwable) : ViewCommand<UserProfileEditFragmentView>
        ("showError", ReplaceByTagStrategy::class.java) {
        override fun apply(view: UserProfileEditFragmentView) {
            view.showError(error)
        }
    }

    /**
     * Holds both arguments, so a replay shows exactly the profile and name passed to the call that
     * created it.
     */
    class ShowUserProfileCommand(val userProfile: Profile, val name: String?) :
        ViewCommand<UserProfileEditFragmentView>
            ("showUserProfile", ReplaceByTagStrategy::class.java) {
        override fun apply(view: UserProfileEditFragmentView) {
            view.showUserProfile(userProfile, name)
        }
    }

    class ShowLoadingCommand(val loading: Boolean) : ViewCommand<UserProfileEditFragmentView>
        ("showLoading", ReplaceByTagStrategy::class.java) {
        override fun apply(view: UserProfileEditFragmentView) {
            view.showLoading(loading)
        }
    }
}
