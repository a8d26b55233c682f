package ru.fenroria.news.lib.news.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`DigestVideoFragmentViewState`

/** Moxy finds a presenter's view state through this class (by name): DigestVideoFragmentPresenter's is DigestVideoFragmentViewState. */
class `DigestVideoFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `DigestVideoFragmentViewState`()
}
