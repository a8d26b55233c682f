package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.authorization.presentation.view.`RulesFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): RulesFragmentPresenter's is RulesFragmentView$$State. */
class `RulesFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `RulesFragmentView$$State`()
}
