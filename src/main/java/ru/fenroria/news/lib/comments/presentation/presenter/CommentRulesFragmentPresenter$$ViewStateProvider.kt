package ru.fenroria.news.lib.comments.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.comments.presentation.view.`CommentRulesFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): CommentRulesFragmentPresenter's is CommentRulesFragmentView$$State. */
class `CommentRulesFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `CommentRulesFragmentView$$State`()
}
