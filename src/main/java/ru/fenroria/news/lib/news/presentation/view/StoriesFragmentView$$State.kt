/*
 * Queues one story page's view calls as commands, delivers them to attached views and replays them
 * to views that attach later. All four commands use AddToEndSingleStrategy, which keeps the last
 * command of each class. An attaching view therefore gets the current story, read-more state and
 * reaction.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import unnamed.StoryItem

/**
 * Moxy view state of StoriesFragmentView: queues each command by its strategy and replays it to views that attach later.
 */
class `StoriesFragmentView$$State` : MvpViewState<StoriesFragmentView>(), StoriesFragmentView {
    inner class ShowStoriesCommand(val stories: StoryItem) : ViewCommand<StoriesFragmentView>("showStories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StoriesFragmentView) {
            view.showStories(stories)
        }
    }

    override fun showStories(stories: StoryItem) {
        val command = ShowStoriesCommand(stories)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showStories(stories)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag readMore with HideReadMoreButtonCommand. AddToEndSingleStrategy matches
     * queued commands by class, not tag, so both stay queued, and replay runs them in the order of
     * their latest calls.
     */
    inner class SetReadMoreTextCommand(val text: String) : ViewCommand<StoriesFragmentView>("readMore", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StoriesFragmentView) {
            view.setReadMoreText(text)
        }
    }

    override fun setReadMoreText(text: String) {
        val command = SetReadMoreTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setReadMoreText(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * For example, setReadMoreText("More") then hideReadMoreButton() leaves both queued with the
     * text first, so an attaching view sets the text and then hides the button. A new
     * setReadMoreText call moves the text command after the hide.
     */
    inner class HideReadMoreButtonCommand : ViewCommand<StoriesFragmentView>("readMore", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StoriesFragmentView) {
            view.hideReadMoreButton()
        }
    }

    override fun hideReadMoreButton() {
        val command = HideReadMoreButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideReadMoreButton()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStatusSmileCommand(val status: String) : ViewCommand<StoriesFragmentView>("showStatusSmile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StoriesFragmentView) {
            view.showStatusSmile(status)
        }
    }

    override fun showStatusSmile(status: String) {
        val command = ShowStatusSmileCommand(status)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showStatusSmile(status)
        }
        viewCommands.afterApply(command)
    }
}
