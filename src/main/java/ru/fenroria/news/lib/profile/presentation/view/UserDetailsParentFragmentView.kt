/*
 * Declares two view calls without arguments; both use ReplaceByTagStrategy with the shared
 * "lifeCycle" tag from the interface annotation.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy

@StateStrategyType(ReplaceByTagStrategy::class, tag = "lifeCycle")
interface UserDetailsParentFragmentView : MvpView {
    fun showAuthScreen()
    fun showUserDetails()
}
