package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.StoryItem

/** The stories pager: the stories, the one to scroll to, the read-more label, and closing. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface StoriesContainerFragmentView : MvpView {

    fun showStories(stories: List<StoryItem>, position: Int)

    fun showButton(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToStory(position: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
