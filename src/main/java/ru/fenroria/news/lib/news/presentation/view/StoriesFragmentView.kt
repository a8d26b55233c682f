package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.StoryItem

/** One story page: its slides, the read-more button of the slide shown, and the reaction picked. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface StoriesFragmentView : MvpView {

    fun showStories(stories: StoryItem)

    fun setReadMoreText(text: String)

    fun hideReadMoreButton()

    fun showStatusSmile(status: String)

    fun showStory(story: StoryItem) = showStories(story)

    fun showButton(text: String) = setReadMoreText(text)

    fun hideButton() = hideReadMoreButton()
}
