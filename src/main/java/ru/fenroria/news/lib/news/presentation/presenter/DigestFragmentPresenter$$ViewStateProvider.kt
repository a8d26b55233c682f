package ru.fenroria.news.lib.news.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`DigestFragmentViewState`

/** Moxy finds a presenter's view state through this class (by name): DigestFragmentPresenter's is DigestFragmentViewState. */
class `DigestFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `DigestFragmentViewState`()
}
