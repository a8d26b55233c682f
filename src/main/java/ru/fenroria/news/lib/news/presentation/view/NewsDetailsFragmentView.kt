/*
 * Declares the UI calls a presenter can make on the news details fragment, and uses Moxy strategy
 * annotations to state how each call is kept while no view is attached. The class-level
 * AddToEndSingleStrategy covers any method without its own annotation. OneExecutionStateStrategy
 * marks events that run once, SkipStrategy marks calls that reach only the views attached at the
 * time, and ReplaceByTagStrategy groups methods by the tag string given with it.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy

@StateStrategyType(AddToEndSingleStrategy::class)
interface NewsDetailsFragmentView : MvpView {

    /**
     * setItems, showError, lifeCycleName and lifeCycleEvent share the tag lifeCycle, so
     * ReplaceByTagStrategy sees them as one group; a method meant to join that group needs the
     * same tag string here and in its command in the view state.
     */
    @StateStrategyType(value = ReplaceByTagStrategy::class, tag = "lifeCycle")
    fun setItems(items: List<Any>?)
    fun showLoadingLabel(isShow: Boolean)
    fun changeCommentButtonAppearance(makeSmall: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun incrementVotes(id: Long, status: Boolean)
    @StateStrategyType(value = ReplaceByTagStrategy::class, tag = "lifeCycle")
    fun showError(it: Throwable)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun removeData(from: Int, to: Int, scroll: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTestResult(result: Int)
    @StateStrategyType(SkipStrategy::class)
    fun callUp(phone: String?)

    @StateStrategyType(SkipStrategy::class)
    fun onUserPollImagesFailed()
    fun setFavoriteIcon(fav: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun changeSharedElement(action: Int,newPos: Int)
    fun showBottomLoading(isShow: Boolean)
    @StateStrategyType(value = ReplaceByTagStrategy::class, tag = "lifeCycle")
    fun lifeCycleName(name: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun countComments(count: Long)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToPosition(position: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToGallery()
    @StateStrategyType(value = ReplaceByTagStrategy::class, tag = "lifeCycle")
    fun lifeCycleEvent()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareNews(message: String)
    @StateStrategyType(SkipStrategy::class)
    fun openURL(url: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgressBar()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun addDataToBottom(list: List<Any>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setList(list: MutableList<Any>)
    @StateStrategyType(value = ReplaceByTagStrategy::class, tag = "broadcastLabel")
    fun broadcastLabel()
    @StateStrategyType(value = ReplaceByTagStrategy::class, tag = "broadcastLabel")
    fun broadcastLabelAt(pos: Int)
    /**
     * commentCount defaults to null here; an override cannot redeclare the default, so callers get
     * it only by calling through this interface type.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCommentButton(show: Boolean, commentCount: Long? = null)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollTopClick(x: Int)

}
