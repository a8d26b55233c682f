/*
 * Declares what a user-answers screen can be told: show an answer list, toggle loading, or mark
 * one answer deleted, all under one tag strategy.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment.answers

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy

@StateStrategyType(value = ReplaceByTagStrategy::class, tag = "lifeCycle")
interface UserAnswersView : MvpView {

    fun showAnswers(answers: List<Any>)

    fun showLoading(isLoading: Boolean)

    fun updateAnswer(answerId: Long, deleted: Boolean)
}
