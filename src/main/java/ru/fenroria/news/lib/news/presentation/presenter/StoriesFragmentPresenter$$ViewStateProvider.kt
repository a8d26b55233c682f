package ru.fenroria.news.lib.news.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`StoriesFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): StoriesFragmentPresenter's is StoriesFragmentView$$State. */
class `StoriesFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `StoriesFragmentView$$State`()
}
