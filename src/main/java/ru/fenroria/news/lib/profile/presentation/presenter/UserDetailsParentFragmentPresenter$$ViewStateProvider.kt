package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.profile.presentation.view.`UserDetailsParentFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): UserDetailsParentFragmentPresenter's is UserDetailsParentFragmentView$$State. */
class `UserDetailsParentFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `UserDetailsParentFragmentView$$State`()
}
