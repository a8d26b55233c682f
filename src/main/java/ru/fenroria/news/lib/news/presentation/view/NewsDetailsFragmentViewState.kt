/*
 * Implements NewsDetailsFragmentView as a Moxy view state that sits between the presenter and the
 * attached fragments. Each override wraps its arguments in an inner ViewCommand and hands it to
 * viewCommands.beforeApply so the command's strategy can queue it. It then forwards the call to
 * every attached view and calls afterApply. When a view attaches later, MvpViewState replays the
 * queued commands through each command's apply, which calls the view method directly rather than
 * going back through this class. The tag and strategy class passed to each command, not the
 * interface annotations, decide what is kept here, so both must change together.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy

/**
 * MvpViewState supplies views, hasNotView and the viewCommands queue that every override below
 * uses in the same before, forward, after order.
 */
class NewsDetailsFragmentViewState : MvpViewState<NewsDetailsFragmentView>(), NewsDetailsFragmentView {
    /**
     * The third parameter is called notify here and scroll in the interface; the override matches
     * by position, so a caller using named arguments must use the name from the type it calls
     * through.
     */
    override fun removeData(from: Int, to: Int, notify: Boolean) {
        val command = RemoveDataCommand(from, to, notify)
        // beforeApply runs before the view check so the strategy can queue the command even with
        // no view attached; with OneExecutionStateStrategy, a removeData(2, 5, true) issued while
        // detached waits in the queue and runs once on the next attach.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so anything beforeApply queued stays in place for
        // replay.
        if (hasNotView()) return
        for (view in views) {
            view.removeData(from, to, notify)
        }
        // For OneExecutionStateStrategy, afterApply drops the command from the queue once the
        // attached views have run it, so reattaching does not remove the same range a second time.
        viewCommands.afterApply(command)
    }

    /**
     * The parameter is named position here and x in the interface; both carry the same Int through
     * to the view.
     */
    override fun scrollTopClick(position: Int) {
        val command = ScrollTopClickCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.scrollTopClick(position)
        }
        viewCommands.afterApply(command)
    }

    override fun showTestResult(result: Int) {
        val command = ShowTestResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTestResult(result)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressBar() {
        val command = ShowProgressBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgressBar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Its command uses AddToEndSingleStrategy, which keeps only the newest command of this class
     * at the end of the queue: after calls with true and then false, a reattached view replays
     * only false.
     */
    override fun changeCommentButtonAppearance(makeSmall: Boolean) {
        val command = ChangeCommentButtonAppearanceCommand(makeSmall)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.changeCommentButtonAppearance(makeSmall)
        }
        viewCommands.afterApply(command)
    }

    override fun countComments(count: Long) {
        val command = CountCommentsCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.countComments(count)
        }
        viewCommands.afterApply(command)
    }

    override fun shareNews(message: String) {
        val command = ShareNewsCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.shareNews(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * BroadcastLabelAtCommand is created with the tag broadcastLabel, the same tag
     * BroadcastLabelCommand uses, so ReplaceByTagStrategy receives this call and broadcastLabel()
     * as one tag group.
     */
    override fun broadcastLabelAt(pos: Int) {
        val command = BroadcastLabelAtCommand(pos)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.broadcastLabelAt(pos)
        }
        viewCommands.afterApply(command)
    }

    /**
     * No default is declared here; callers going through the interface type get commentCount =
     * null when they omit it, and that null is stored in the command and replayed as is.
     */
    override fun showCommentButton(show: Boolean, commentCount: Long?) {
        val command = ShowCommentButtonCommand(show, commentCount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCommentButton(show, commentCount)
        }
        viewCommands.afterApply(command)
    }

    /**
     * UserPollImagesFailedCommand uses SkipStrategy, whose beforeApply queues nothing, so when no
     * view is attached the call reaches no one and is not shown on a later attach.
     */
    override fun onUserPollImagesFailed() {
        val command = UserPollImagesFailedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onUserPollImagesFailed()
        }
        viewCommands.afterApply(command)
    }

    override fun lifeCycleEvent() {
        val command = LifeCycleCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.lifeCycleEvent()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This also uses SkipStrategy: the URL is opened only by views attached at the moment of the
     * call, and the call is never replayed.
     */
    override fun openURL(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openURL(url)
        }
        viewCommands.afterApply(command)
    }

    override fun showBottomLoading(isShow: Boolean) {
        val command = ShowBottomLoadingCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showBottomLoading(isShow)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoadingLabel(isShow: Boolean) {
        val command = ShowLoadingLabelCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingLabel(isShow)
        }
        viewCommands.afterApply(command)
    }

    override fun incrementVotes(id: Long, status: Boolean) {
        val command = IncrementVotesCommand(id, status)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.incrementVotes(id, status)
        }
        viewCommands.afterApply(command)
    }

    /**
     * phone may be null and is passed through unchanged; like openURL, the call is never queued,
     * so it reaches only the views attached now.
     */
    override fun callUp(phone: String?) {
        val command = CallUpCommand(phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.callUp(phone)
        }
        viewCommands.afterApply(command)
    }

    override fun scrollToPosition(position: Int) {
        val command = ScrollToPositionCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.scrollToPosition(position)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SetItemsCommand carries the tag lifeCycle, as do the commands for showError, lifeCycleName
     * and lifeCycleEvent, so ReplaceByTagStrategy handles these four as one group; a null items
     * value is stored and forwarded as null.
     */
    override fun setItems(items: List<Any>?) {
        val command = SetItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setItems(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the caller's list reference without copying it, so if the caller changes
     * the list before a queued command replays, the view sees the changed contents.
     */
    override fun addDataToBottom(list: List<Any>) {
        val command = AddDataToBottomCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.addDataToBottom(list)
        }
        viewCommands.afterApply(command)
    }

    override fun navigateToGallery() {
        val command = NavigateToGalleryCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.navigateToGallery()
        }
        viewCommands.afterApply(command)
    }

    override fun lifeCycleName(name: String) {
        val command = LifeCycleNameCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.lifeCycleName(name)
        }
        viewCommands.afterApply(command)
    }

    override fun changeSharedElement(action: Int, newPos: Int) {
        val command = ChangeSharedElementCommand(action, newPos)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.changeSharedElement(action, newPos)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The same MutableList instance is handed to each attached view in turn and kept in the
     * command, so changes one view makes are seen by the next view and by a replay.
     */
    override fun setList(list: MutableList<Any>) {
        val command = SetListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setList(list)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(it: Throwable) {
        val command = ShowErrorCommand(it)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(it)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like changeCommentButtonAppearance, this uses AddToEndSingleStrategy, so only the latest
     * favourite state survives in the queue for a reattached view.
     */
    override fun setFavoriteIcon(fav: Boolean) {
        val command = SetFavoriteIconCommand(fav)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setFavoriteIcon(fav)
        }
        viewCommands.afterApply(command)
    }

    override fun broadcastLabel() {
        val command = BroadcastLabelCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.broadcastLabel()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The first ViewCommand argument is the tag and the second is the strategy class; for the Skip
     * and OneExecution commands, the tag is simply the method name.
     */
    inner class UserPollImagesFailedCommand : ViewCommand<NewsDetailsFragmentView>("onUserPollImagesFailed", SkipStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.onUserPollImagesFailed()
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<NewsDetailsFragmentView>("openURL", SkipStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.openURL(url)
        }
    }

    inner class CallUpCommand(val phone: String?) :
            ViewCommand<NewsDetailsFragmentView>("callUp", SkipStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.callUp(phone)
        }
    }

    inner class SetListCommand(val list: MutableList<Any>) : ViewCommand<NewsDetailsFragmentView>("setList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.setList(list)
        }
    }

    /**
     * OneExecutionStateStrategy makes an append run once per queued command, so a batch added
     * while detached is appended on attach and not again after that.
     */
    inner class AddDataToBottomCommand(val list: List<Any>) : ViewCommand<NewsDetailsFragmentView>("addDataToBottom", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.addDataToBottom(list)
        }
    }

    inner class ShowProgressBarCommand : ViewCommand<NewsDetailsFragmentView>("showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.showProgressBar()
        }
    }

    inner class ScrollTopClickCommand(val position: Int) : ViewCommand<NewsDetailsFragmentView>("scrollTopClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.scrollTopClick(position)
        }
    }

    inner class CountCommentsCommand(val count: Long) :
            ViewCommand<NewsDetailsFragmentView>("countComments", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.countComments(count)
        }
    }

    inner class ChangeSharedElementCommand(val action: Int, val newPos: Int) : ViewCommand<NewsDetailsFragmentView>("changeSharedElement", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.changeSharedElement(action, newPos)
        }
    }

    inner class NavigateToGalleryCommand : ViewCommand<NewsDetailsFragmentView>("navigateToGallery", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.navigateToGallery()
        }
    }

    inner class IncrementVotesCommand(val id: Long, val status: Boolean) :
            ViewCommand<NewsDetailsFragmentView>("incrementVotes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.incrementVotes(id, status)
        }
    }

    /**
     * AddToEndSingleStrategy here mirrors the interface's class-level default, which applies
     * because changeCommentButtonAppearance has no annotation of its own; showBottomLoading,
     * setFavoriteIcon and showLoadingLabel follow the same rule.
     */
    inner class ChangeCommentButtonAppearanceCommand(val makeSmall: Boolean) : ViewCommand<NewsDetailsFragmentView>("changeCommentButtonAppearance", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.changeCommentButtonAppearance(makeSmall)
        }
    }

    inner class ShowCommentButtonCommand(val show: Boolean, val commentCount: Long?) : ViewCommand<NewsDetailsFragmentView>("showCommentButton", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.showCommentButton(show, commentCount)
        }
    }

    inner class ShowBottomLoadingCommand(val isShow: Boolean) : ViewCommand<NewsDetailsFragmentView>("showBottomLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.showBottomLoading(isShow)
        }
    }

    inner class RemoveDataCommand(val from: Int, val to: Int, val notify: Boolean) :
            ViewCommand<NewsDetailsFragmentView>("removeData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.removeData(from, to, notify)
        }
    }

    inner class ShowTestResultCommand(val result: Int) :
            ViewCommand<NewsDetailsFragmentView>("showTestResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.showTestResult(result)
        }
    }

    inner class ScrollToPositionCommand(val position: Int) : ViewCommand<NewsDetailsFragmentView>("scrollToPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.scrollToPosition(position)
        }
    }

    /**
     * Shares the tag broadcastLabel with BroadcastLabelAtCommand, matching the tag on both
     * interface methods.
     */
    inner class BroadcastLabelCommand :
            ViewCommand<NewsDetailsFragmentView>("broadcastLabel", ReplaceByTagStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.broadcastLabel()
        }
    }

    inner class BroadcastLabelAtCommand(val pos: Int) :
            ViewCommand<NewsDetailsFragmentView>("broadcastLabel", ReplaceByTagStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.broadcastLabelAt(pos)
        }
    }

    inner class SetFavoriteIconCommand(val fav: Boolean) : ViewCommand<NewsDetailsFragmentView>("setFavoriteIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.setFavoriteIcon(fav)
        }
    }

    inner class ShareNewsCommand(val message: String) :
            ViewCommand<NewsDetailsFragmentView>("shareNews", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.shareNews(message)
        }
    }

    /**
     * Uses the tag lifeCycle rather than its method name, so it joins the group of showError,
     * setItems and lifeCycleEvent commands.
     */
    inner class LifeCycleNameCommand(val name: String) :
            ViewCommand<NewsDetailsFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.lifeCycleName(name)
        }
    }

    inner class ShowLoadingLabelCommand(val isShow: Boolean) : ViewCommand<NewsDetailsFragmentView>("showLoadingLabel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.showLoadingLabel(isShow)
        }
    }

    /**
     * The field named it holds the Throwable that apply hands back to showError on replay.
     */
    inner class ShowErrorCommand(val it: Throwable) :
            ViewCommand<NewsDetailsFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.showError(it)
        }
    }

    inner class SetItemsCommand(val items: List<Any>?) :
            ViewCommand<NewsDetailsFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.setItems(items)
        }
    }

    /**
     * Replays lifeCycleEvent; the class name differs from the method, but the lifeCycle tag and
     * ReplaceByTagStrategy tie it to the same group as SetItemsCommand.
     */
    inner class LifeCycleCommand :
            ViewCommand<NewsDetailsFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: NewsDetailsFragmentView) {
            view.lifeCycleEvent()
        }
    }
}
