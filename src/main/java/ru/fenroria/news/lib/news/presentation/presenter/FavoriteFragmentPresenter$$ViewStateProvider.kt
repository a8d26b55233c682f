package ru.fenroria.news.lib.news.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`ListFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): FavoriteFragmentPresenter's is ListFragmentView$$State. */
class `FavoriteFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `ListFragmentView$$State`()
}
