/*
 * Declares how a presenter updates a user's comment list: appending a page, replacing all
 * comments, or toggling the bottom loading indicator, with different replay rules.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface UserCommentsFragmentView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun addCommentsToBottom(commentsList: List<Any>)

    fun showBottomLoading(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun replaceComments(items: List<Any>)

}
