package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.authorization.presentation.view.`PhoneConfirmationFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): PhoneConfirmationFragmentPresenter's is PhoneConfirmationFragmentView$$State. */
class `PhoneConfirmationFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `PhoneConfirmationFragmentView$$State`()
}
