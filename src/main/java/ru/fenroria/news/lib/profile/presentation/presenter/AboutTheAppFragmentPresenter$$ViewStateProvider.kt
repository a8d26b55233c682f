package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.profile.presentation.view.`AboutTheAppFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): AboutTheAppFragmentPresenter's is AboutTheAppFragmentView$$State. */
class `AboutTheAppFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `AboutTheAppFragmentView$$State`()
}
