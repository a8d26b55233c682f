package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.profile.presentation.view.`AboutCompanyFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): AboutCompanyFragmentPresenter's is AboutCompanyFragmentView$$State. */
class `AboutCompanyFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `AboutCompanyFragmentView$$State`()
}
