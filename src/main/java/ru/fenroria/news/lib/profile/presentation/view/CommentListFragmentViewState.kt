/*
 * Queues and forwards every CommentListFragmentView call, so the comment list can be restored when
 * a view attaches again. Each method builds a command and passes it to the queue's strategy with
 * beforeApply. It then sends the call to all attached views and calls afterApply. Loading flags,
 * the sticky header and scrollTopClick use AddToEndSingleStrategy and stay queued. Data changes,
 * scrollToPosition, the progress bar and vote increments use OneExecutionStateStrategy and are
 * removed once delivered. A newly attached view receives queued commands in the order they were
 * queued.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CommentListFragmentView$$State` : MvpViewState<CommentListFragmentView>(),
        CommentListFragmentView {

    override fun scrollTopClick(position: Int) {

        val command = ScrollTopClickCommand(position)
        // Queued before the view check so a detached screen still gets the latest scroll on
        // reattach; the strategy drops older ScrollTopClickCommands, so only the newest survives.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.scrollTopClick(position)
        }

        viewCommands.afterApply(command)

    }

    override fun showStickyHeader(sticky: Boolean) {

        val command = ShowStickyHeaderCommand(sticky)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStickyHeader(sticky)
        }

        viewCommands.afterApply(command)

    }

    override fun showProgressBar() {

        val command = ShowProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgressBar()
        }

        viewCommands.afterApply(command)

    }

    /**
     * Example: showBottomLoading(true) then showBottomLoading(false) while detached leaves only
     * the false command, so the reattached view hides the bottom indicator.
     */
    override fun showBottomLoading(visible: Boolean) {

        val command = ShowBottomLoadingCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBottomLoading(visible)
        }

        viewCommands.afterApply(command)

    }

    override fun showLoadingLabel(visible: Boolean) {

        val command = ShowLoadingLabelCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingLabel(visible)
        }

        viewCommands.afterApply(command)

    }

    /**
     * A vote change is applied once; with no view attached it waits in the queue, is applied on
     * attach and then removed, so later reattachments do not repeat it.
     */
    override fun incrementVotes(commentId: Long, vote: Boolean) {

        val command = IncrementVotesCommand(commentId, vote)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.incrementVotes(commentId, vote)
        }

        viewCommands.afterApply(command)

    }

    override fun scrollToPosition(position: Int) {

        val command = ScrollToPositionCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.scrollToPosition(position)
        }

        viewCommands.afterApply(command)

    }

    /**
     * Several calls while detached all stay queued and replay in call order, so the view appends
     * each page in sequence rather than only the last one.
     */
    override fun addDataToBottom(items: List<Any>) {

        val command = AddDataToBottomCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addDataToBottom(items)
        }

        viewCommands.afterApply(command)

    }

    /**
     * positionStart and itemCount pass through unchanged; because queued list edits replay in
     * their original order, the positions refer to the list as it stood after the earlier edits.
     */
    override fun removeData(positionStart: Int, itemCount: Int) {

        val command = RemoveDataCommand(positionStart, itemCount)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.removeData(positionStart, itemCount)
        }

        viewCommands.afterApply(command)

    }

    override fun setList(items: MutableList<Any>) {

        // The command keeps the same MutableList reference, so changes made to it after this call
        // but before a replay are what the view receives.
        val command = SetListCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setList(items)
        }

        viewCommands.afterApply(command)

    }

    override fun showLoading(show: Boolean) {

        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading(show)
        }

        viewCommands.afterApply(command)

    }

    /**
     * The tag is the method name; with the two Moxy strategies used here the tag plays no part in
     * choosing what is removed.
     */
    inner class ShowProgressBarCommand : ViewCommand<CommentListFragmentView>("showProgressBar", OneExecutionStateStrategy::class.java)  {
        override fun apply(view: CommentListFragmentView) {
            view.showProgressBar()
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest ShowLoadingCommand, so a reattached view sees
     * the last show value and not the history.
     */
    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<CommentListFragmentView>("showLoading", AddToEndSingleStrategy::class.java)  {
        override fun apply(view: CommentListFragmentView) {
            view.showLoading(show)
        }
    }

    /**
     * Stays queued after delivery, so each reattachment scrolls the view again with the last
     * position passed.
     */
    inner class ScrollTopClickCommand(val position: Int) : ViewCommand<CommentListFragmentView>("scrollTopClick", AddToEndSingleStrategy::class.java)  {
        override fun apply(view: CommentListFragmentView) {
            view.scrollTopClick(position)
        }
    }

    inner class ShowStickyHeaderCommand(val sticky: Boolean) : ViewCommand<CommentListFragmentView>("showStickyHeader", AddToEndSingleStrategy::class.java)  {
        override fun apply(view: CommentListFragmentView) {
            view.showStickyHeader(sticky)
        }
    }

    inner class SetListCommand(val items: MutableList<Any>) : ViewCommand<CommentListFragmentView>("setList", OneExecutionStateStrategy::class.java)  {
        override fun apply(view: CommentListFragmentView) {
            view.setList(items)
        }
    }

    inner class IncrementVotesCommand(val commentId: Long, val vote: Boolean) : ViewCommand<CommentListFragmentView>("incrementVotes", OneExecutionStateStrategy::class.java)  {
        override fun apply(view: CommentListFragmentView) {
            view.incrementVotes(commentId, vote)
        }
    }

    inner class ShowLoadingLabelCommand(val visible: Boolean) : ViewCommand<CommentListFragmentView>("showLoadingLabel", AddToEndSingleStrategy::class.java)  {
        override fun apply(view: CommentListFragmentView) {
            view.showLoadingLabel(visible)
        }
    }

    inner class ShowBottomLoadingCommand(val visible: Boolean) : ViewCommand<CommentListFragmentView>("showBottomLoading", AddToEndSingleStrategy::class.java)  {
        override fun apply(view: CommentListFragmentView) {
            view.showBottomLoading(visible)
        }
    }

    /**
     * Removed from the queue after it is applied once, unlike ScrollTopClickCommand.
     */
    inner class ScrollToPositionCommand(val position: Int) : ViewCommand<CommentListFragmentView>("scrollToPosition", OneExecutionStateStrategy::class.java)  {
        override fun apply(view: CommentListFragmentView) {
            view.scrollToPosition(position)
        }
    }

    inner class RemoveDataCommand(val positionStart: Int, val itemCount: Int) : ViewCommand<CommentListFragmentView>("removeData", OneExecutionStateStrategy::class.java)  {
        override fun apply(view: CommentListFragmentView) {
            view.removeData(positionStart, itemCount)
        }
    }

    inner class AddDataToBottomCommand(val items: List<Any>) : ViewCommand<CommentListFragmentView>("addDataToBottom", OneExecutionStateStrategy::class.java)  {
        override fun apply(view: CommentListFragmentView) {
            view.addDataToBottom(items)
        }
    }
}
