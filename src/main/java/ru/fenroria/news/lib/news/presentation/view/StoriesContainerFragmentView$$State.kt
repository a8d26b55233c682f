/*
 * Queues the stories pager's view calls as commands, sends them to attached views and replays them
 * later. showStories and showButton keep only their latest call, so an attaching view gets the
 * current list, start position and button label. scrollToStory and close are delivered once, so a
 * view that attaches later is not scrolled or closed again by an old call.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.StoryItem

/**
 * Moxy view state of StoriesContainerFragmentView: queues each command by its strategy and replays it to views that attach later.
 */
class `StoriesContainerFragmentView$$State` : MvpViewState<StoriesContainerFragmentView>(), StoriesContainerFragmentView {
    inner class ShowStoriesCommand(val stories: List<StoryItem>, val position: Int) : ViewCommand<StoriesContainerFragmentView>("showStories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StoriesContainerFragmentView) {
            view.showStories(stories, position)
        }
    }

    /**
     * With no view attached, the method returns right after beforeApply, leaving the command
     * queued for replay.
     */
    override fun showStories(stories: List<StoryItem>, position: Int) {
        val command = ShowStoriesCommand(stories, position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showStories(stories, position)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowButtonCommand(val text: String) : ViewCommand<StoriesContainerFragmentView>("showButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StoriesContainerFragmentView) {
            view.showButton(text)
        }
    }

    override fun showButton(text: String) {
        val command = ShowButtonCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showButton(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * For example, scrollToStory(3) while detached is queued, runs on the next attach and is then
     * dropped. The position given to showStories, by contrast, is replayed on every attach.
     */
    inner class ScrollToStoryCommand(val position: Int) : ViewCommand<StoriesContainerFragmentView>("scrollToStory", OneExecutionStateStrategy::class.java) {
        override fun apply(view: StoriesContainerFragmentView) {
            view.scrollToStory(position)
        }
    }

    override fun scrollToStory(position: Int) {
        val command = ScrollToStoryCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.scrollToStory(position)
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<StoriesContainerFragmentView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: StoriesContainerFragmentView) {
            view.close()
        }
    }

    /**
     * close is queued even when no view is attached, so the next view to attach receives it once.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }
}
