package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.authorization.presentation.view.`RegistrationFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): RegistrationFragmentPresenter's is RegistrationFragmentView$$State. */
class `RegistrationFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `RegistrationFragmentView$$State`()
}
