package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.authorization.presentation.view.`AuthFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): AuthFragmentPresenter's is AuthFragmentView$$State. */
class `AuthFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `AuthFragmentView$$State`()
}
