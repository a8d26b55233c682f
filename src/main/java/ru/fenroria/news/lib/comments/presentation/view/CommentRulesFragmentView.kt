/*
 * All three methods use ReplaceByTagStrategy under the single "lifeCycle" tag declared once on the
 * interface.
 */
package ru.fenroria.news.lib.comments.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy

@StateStrategyType(value = ReplaceByTagStrategy::class, tag = "lifeCycle")
interface CommentRulesFragmentView : MvpView {

    fun showRules(rules: String)

    fun showError(error: Throwable)

    fun showLoading(inProgress: Boolean)

}
