/*
 * Lists the updates a presenter sends to a paged comment list: whole-list and incremental data
 * changes, scrolling, loading indicators and vote changes.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * By default the latest call of each method is kept and replayed to a re-attached view;
 * OneExecutionStateStrategy methods are delivered once, then dropped.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CommentListFragmentView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setList(items: MutableList<Any>)

    fun scrollTopClick(position: Int)
    fun showStickyHeader(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgressBar()

    fun showLoading(show: Boolean)
    fun showBottomLoading(show: Boolean)

    fun showLoadingLabel(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun incrementVotes(commentId: Long, vote: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToPosition(position: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun removeData(positionStart: Int, itemCount: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun addDataToBottom(items: List<Any>)
}
