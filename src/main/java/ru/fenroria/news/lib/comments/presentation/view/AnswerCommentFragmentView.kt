/*
 * The interface default is AddToEndSingleStrategy. Every method except showSendingProgress
 * overrides it with OneExecutionStateStrategy. As a result, only the sending-progress state is
 * kept for views that attach later, and errors, draft data and the sent notice are delivered once.
 */
package ru.fenroria.news.lib.comments.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.comments.domain.entity.CommentDraft

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AnswerCommentFragmentView : MvpView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showUserNameError()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showEmptyAnswerError()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSendingError(error: Throwable)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showAnswerData(answer: CommentDraft)

    fun showSendingProgress(progress: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCommentSent()

}
