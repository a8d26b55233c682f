package ru.fenroria.news.lib.support.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.support.presentation.view.`SupportFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): SendNewsFragmentPresenter's is SupportFragmentView$$State. */
class `SendNewsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `SupportFragmentView$$State`()
}
