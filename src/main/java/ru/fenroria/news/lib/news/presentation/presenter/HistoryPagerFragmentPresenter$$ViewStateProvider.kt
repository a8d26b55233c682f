package ru.fenroria.news.lib.news.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`NewsPagerView$$State`

/** Moxy finds a presenter's view state through this class (by name): HistoryPagerFragmentPresenter's is NewsPagerView$$State. */
class `HistoryPagerFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `NewsPagerView$$State`()
}
