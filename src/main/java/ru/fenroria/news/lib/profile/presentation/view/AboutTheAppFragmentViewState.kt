/*
 * Records each presenter call to AboutTheAppFragmentView as a command in the MvpViewState queue
 * and forwards it to every attached view. Each method keeps the same order of steps. First
 * beforeApply lets the strategy place the command. The views receive the call only if any are
 * attached, and afterApply runs only after that delivery.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.CachedLegalInfo

class `AboutTheAppFragmentView$$State` : MvpViewState<AboutTheAppFragmentView>(),
        AboutTheAppFragmentView {

    override fun showLoading() {

        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(command)

    }

    override fun showLegalInfoData(legalInfoData: CachedLegalInfo) {

        val command = ShowLegalInfoDataCommand(legalInfoData)
        viewCommands.beforeApply(command)

        // With no view attached the method ends before afterApply, leaving the command where the
        // strategy put it so attachment can replay it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLegalInfoData(legalInfoData)
        }

        viewCommands.afterApply(command)

    }

    override fun showError(error: Throwable) {

        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)

    }

    inner class ShowLoadingCommand : ViewCommand<AboutTheAppFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java)  {
        override fun apply(view: AboutTheAppFragmentView) {
            view.showLoading()
        }
    }

    /**
     * Holds the reference to legalInfoData, not a copy, so a replay delivers that same object to
     * the view.
     */
    inner class ShowLegalInfoDataCommand(val legalInfoData: CachedLegalInfo) : ViewCommand<AboutTheAppFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java)  {
        override fun apply(view: AboutTheAppFragmentView) {
            view.showLegalInfoData(legalInfoData)
        }
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<AboutTheAppFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java)  {
        override fun apply(view: AboutTheAppFragmentView) {
            view.showError(error)
        }
    }
}
