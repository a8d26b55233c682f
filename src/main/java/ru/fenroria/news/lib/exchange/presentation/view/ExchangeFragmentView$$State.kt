/*
 * Records each ExchangeFragmentView call as a ViewCommand so a view that attaches later can be
 * brought up to date by replaying the kept commands. Each method builds its command, passes it to
 * viewCommands.beforeApply, forwards the call to every attached view, then calls afterApply. The
 * strategy class named by each command decides which earlier commands it displaces and when it
 * leaves the queue.
 */
package ru.fenroria.news.lib.exchange.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy

class `ExchangeFragmentView$$State`() : MvpViewState<ExchangeFragmentView>(), ExchangeFragmentView {
    override fun setRefreshing(isRefreshing: Boolean) {
        val command = ShowRefreshingCommand(isRefreshing)
        // beforeApply runs before the view check. With no view attached the command is still
        // queued and the method returns without afterApply, so the call is applied when a view
        // attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setRefreshing(isRefreshing)
        }

        // afterApply lets the strategy drop the command once the attached views have run it.
        viewCommands.afterApply(command)
    }

    override fun showData(rateItems: List<Any>) {
        val command = ShowListCommand(rateItems)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showData(rateItems)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable?) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading(isLoading: Boolean) {
        val command = ShowLoadingCommand(isLoading)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showLoading(isLoading)
        }

        viewCommands.afterApply(command)
    }

    override fun showExpiredToast() {
        val command = ShowExpiredToastCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showExpiredToast()
        }

        viewCommands.afterApply(command)
    }

    override fun showPhoneDialog(phones: List<String?>?) {
        val command = ShowPhoneDialogCommand(phones)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showPhoneDialog(phones)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any queued command of this class before adding the new one.
     * After calls with true and then false, only false is replayed.
     */
    inner class ShowRefreshingCommand(val isRefreshing: Boolean) :
        ViewCommand<ExchangeFragmentView>("showRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExchangeFragmentView) {
            view.setRefreshing(isRefreshing)
        }
    }

    /**
     * ShowListCommand, ShowErrorCommand and ShowLoadingCommand carry the same tag "lifeCycle" and
     * ReplaceByTagStrategy, so that strategy receives all three under one tag.
     */
    inner class ShowListCommand(val rateItems: List<Any>) :
        ViewCommand<ExchangeFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: ExchangeFragmentView) {
            view.showData(rateItems)
        }
    }

    inner class ShowErrorCommand(val error: Throwable?) :
        ViewCommand<ExchangeFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: ExchangeFragmentView) {
            view.showError(error)
        }
    }

    inner class ShowLoadingCommand(val isLoading: Boolean) :
        ViewCommand<ExchangeFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: ExchangeFragmentView) {
            view.showLoading(isLoading)
        }
    }

    /**
     * OneExecutionStateStrategy removes the command once a view has applied it. A toast requested
     * while no view is attached is shown once on the next attach and not replayed after that.
     */
    inner class ShowExpiredToastCommand :
        ViewCommand<ExchangeFragmentView>("showExpiredToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExchangeFragmentView) {
            view.showExpiredToast()
        }
    }

    /**
     * The phone list is passed on unchanged, null included, and is delivered once, like the toast.
     */
    inner class ShowPhoneDialogCommand(val phones: List<String?>?) :
        ViewCommand<ExchangeFragmentView>("showPhoneDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExchangeFragmentView) {
            view.showPhoneDialog(phones)
        }
    }
}
