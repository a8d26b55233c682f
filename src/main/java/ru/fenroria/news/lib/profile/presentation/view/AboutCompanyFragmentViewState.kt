/*
 * Relays presenter calls to every attached AboutCompanyFragmentView and records them in the
 * command queue inherited from MvpViewState. Each method wraps its arguments in a command and lets
 * the queue's strategy act on it through beforeApply. It then forwards the call to the attached
 * views and finishes with afterApply. All three commands carry the "lifeCycle" tag and
 * ReplaceByTagStrategy, so that strategy decides from the shared tag which of them stay queued for
 * a newly attached view; the method called does not decide it.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.CachedLegalInfo

class `AboutCompanyFragmentView$$State` : MvpViewState<AboutCompanyFragmentView>(),
        AboutCompanyFragmentView {

    override fun showLoading() {

        val command = ShowLoadingCommand()
        // The queue is updated before the no-view check, so a call made while the screen is
        // detached is still kept for replay.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(command)

    }

    override fun showCompanyData(companyData: CachedLegalInfo) {

        val command = ShowCompanyDataCommand(companyData)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCompanyData(companyData)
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

    /**
     * Each command takes the "lifeCycle" tag and the strategy class of the interface annotation.
     */
    inner class ShowLoadingCommand : ViewCommand<AboutCompanyFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java)  {
        override fun apply(view: AboutCompanyFragmentView) {
            view.showLoading()
        }
    }

    inner class ShowCompanyDataCommand(val companyData: CachedLegalInfo) : ViewCommand<AboutCompanyFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java)  {
        override fun apply(view: AboutCompanyFragmentView) {
            view.showCompanyData(companyData)
        }
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<AboutCompanyFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java)  {
        override fun apply(view: AboutCompanyFragmentView) {
            view.showError(error)
        }
    }
}
