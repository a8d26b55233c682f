package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.profile.presentation.view.`UserProfileFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): CommentatorProfileFragmentPresenter's is UserProfileFragmentView$$State. */
class `CommentatorProfileFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `UserProfileFragmentView$$State`()
}
