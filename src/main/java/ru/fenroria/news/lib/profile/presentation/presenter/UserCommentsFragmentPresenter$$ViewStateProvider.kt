package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.profile.presentation.view.`UserCommentsFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): UserCommentsFragmentPresenter's is UserCommentsFragmentView$$State. */
class `UserCommentsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `UserCommentsFragmentView$$State`()
}
