package ru.fenroria.news.lib.profile.presentation.ui.fragment.answers

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy finds a presenter's view state through this class (by name): UserAnswersPresenter's is UserAnswersView$$State. */
class `UserAnswersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `UserAnswersView$$State`()
}
