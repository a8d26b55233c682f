package ru.fenroria.news.lib.news.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`ListFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): HistoryFragmentPresenter's is ListFragmentView$$State. */
class `HistoryFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `ListFragmentView$$State`()
}
