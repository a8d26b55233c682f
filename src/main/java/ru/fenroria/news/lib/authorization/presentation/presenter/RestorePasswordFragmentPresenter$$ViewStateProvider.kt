package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.authorization.presentation.view.`RestorePasswordFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): RestorePasswordFragmentPresenter's is RestorePasswordFragmentView$$State. */
class `RestorePasswordFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `RestorePasswordFragmentView$$State`()
}
