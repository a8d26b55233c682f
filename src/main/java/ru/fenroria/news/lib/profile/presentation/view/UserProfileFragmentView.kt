/*
 * Declares the profile screen view. The interface default is AddToEndSingleStrategy, but each
 * method sets its own strategy. Profile and error keep only their newest command under the
 * "lifeCycle" tag, loading uses ReplaceByTagStrategy on that same tag, and the count is delivered
 * once and not replayed.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.Profile

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface UserProfileFragmentView : MvpView {
    @StateStrategyType(tag = "lifeCycle", value = AddToEndSingleStrategy::class)
    fun showUserProfile(userProfile: Profile)

    @StateStrategyType(tag = "lifeCycle", value = AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(tag = "lifeCycle", value = ReplaceByTagStrategy::class)
    fun showLoading(loading: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCount(count: Int)
}
