package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.authorization.presentation.view.`ChangePasswordFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): ChangePasswordFragmentPresenter's is ChangePasswordFragmentView$$State. */
class `ChangePasswordFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `ChangePasswordFragmentView$$State`()
}
