package ru.fenroria.news.lib.news.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`NewsListFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): SearchFragmentPresenter's is NewsListFragmentView$$State. */
class `SearchFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `NewsListFragmentView$$State`()
}
