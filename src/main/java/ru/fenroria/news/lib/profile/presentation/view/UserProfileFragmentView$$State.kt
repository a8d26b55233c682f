/*
 * Queues UserProfileFragmentView calls as commands and forwards each one to every attached view.
 * Each method follows the same order: beforeApply, view check, view call, afterApply.
 * showUserProfile and showError use AddToEndSingleStrategy, so the queue keeps only the newest
 * command of each. showLoading uses ReplaceByTagStrategy, and showCount runs once. The first three
 * share the "lifeCycle" tag.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.Profile

class `UserProfileFragmentView$$State` : MvpViewState<UserProfileFragmentView>(), UserProfileFragmentView {

    override fun showUserProfile(userProfile: Profile) {
        val command = ShowUserProfileCommand(userProfile)
        viewCommands.beforeApply(command)

        // With no view attached, the profile command stays queued and is applied when a view
        // attaches.
        if (hasNotView()) return

        for (view in views) view.showUserProfile(userProfile)

        viewCommands.afterApply(command)
    }

    override fun showCount(count: Int) {
        val command = ShowCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showCount(count)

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
     * After a view has received the count, this command leaves the queue, so a recreated view gets
     * a count only when showCount is called again.
     */
    class ShowCountCommand(val count: Int) : ViewCommand<UserProfileFragmentView>
        ("showCount", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserProfileFragmentView) {
            view.showCount(count)
        }
    }

    /**
     * AddToEndSingleStrategy matches earlier commands by class, so a new error replaces the
     * previous error command but leaves a queued profile command in place.
     */
    class ShowErrorCommand(val error: Throwable) : ViewCommand<UserProfileFragmentView>
        ("lifeCycle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserProfileFragmentView) {
            view.showError(error)
        }
    }

    class ShowUserProfileCommand(val userProfile: Profile) :
        ViewCommand<UserProfileFragmentView>
            ("lifeCycle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserProfileFragmentView) {
            view.showUserProfile(userProfile)
        }
    }

    /**
     * It shares the "lifeCycle" tag with the two commands above, so ReplaceByTagStrategy's
     * handling of entries with the same tag decides what stays queued next to the loading state.
     */
    class ShowLoadingCommand(val loading: Boolean) :
        ViewCommand<UserProfileFragmentView>
            ("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: UserProfileFragmentView) {
            view.showLoading(loading)
        }
    }
}
