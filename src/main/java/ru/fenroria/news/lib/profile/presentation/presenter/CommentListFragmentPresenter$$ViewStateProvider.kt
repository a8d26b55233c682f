package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.profile.presentation.view.`CommentListFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): CommentListFragmentPresenter's is CommentListFragmentView$$State. */
class `CommentListFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `CommentListFragmentView$$State`()
}
