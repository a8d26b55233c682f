/*
 * Declares one-off calls that show a signed-in profile or a guest, an answer-comments count, and a
 * loading flag.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.Profile

@StateStrategyType(OneExecutionStateStrategy::class)
interface ProfileInfoWidgetView : MvpView {

    fun showUserProfile(user: Profile)
    fun showGuest()

    fun showAnswerComments(commentAnswerCount: Int)

    fun showLoading(show: Boolean)
}
