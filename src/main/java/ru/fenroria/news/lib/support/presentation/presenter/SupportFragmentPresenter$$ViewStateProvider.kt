package ru.fenroria.news.lib.support.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.support.presentation.view.`SupportFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): SupportFragmentPresenter's is SupportFragmentView$$State. */
class `SupportFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `SupportFragmentView$$State`()
}
