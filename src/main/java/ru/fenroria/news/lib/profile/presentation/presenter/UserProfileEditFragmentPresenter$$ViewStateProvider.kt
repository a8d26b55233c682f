package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.profile.presentation.view.`UserProfileEditFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): UserProfileEditFragmentPresenter's is UserProfileEditFragmentView$$State. */
class `UserProfileEditFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `UserProfileEditFragmentView$$State`()
}
