package ru.fenroria.news.lib.news.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`StoriesContainerFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): StoriesContainerFragmentPresenter's is StoriesContainerFragmentView$$State. */
class `StoriesContainerFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `StoriesContainerFragmentView$$State`()
}
