/*
 * Declares the profile-edit view. The interface annotation gives every method ReplaceByTagStrategy
 * with the "lifeCycle" tag, except the three error calls marked OneExecutionStateStrategy. Those
 * three are delivered to a view once and are not replayed afterwards.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.Profile

@StateStrategyType(ReplaceByTagStrategy::class, tag = "lifeCycle")
interface UserProfileEditFragmentView : MvpView {
    fun showUserProfile(userProfile: Profile, avatarPath: String?)
    fun showError(error: Throwable)
    fun showLoading(loading: Boolean)
    fun showUpdatingProgress(inProgress: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUpdateError(error: Throwable)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUserNameError()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAboutError()
}
