package ru.fenroria.news.lib.comments.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.comments.presentation.view.`AnswerCommentFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): AnswerCommentFragmentPresenter's is AnswerCommentFragmentView$$State. */
class `AnswerCommentFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `AnswerCommentFragmentView$$State`()
}
