package ru.fenroria.news.lib.news.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`SendMistakeFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): SendMistakeFragmentPresenter's is SendMistakeFragmentView$$State. */
class `SendMistakeFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `SendMistakeFragmentView$$State`()
}
