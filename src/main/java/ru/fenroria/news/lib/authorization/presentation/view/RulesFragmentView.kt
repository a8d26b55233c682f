/*
 * Declares the rules screen's view. The interface-level annotation gives every method the
 * "lifeCycle" tag and ReplaceByTagStrategy, so no method sets its own strategy.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType

import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy

@StateStrategyType(tag = "lifeCycle", value = ReplaceByTagStrategy::class)
interface RulesFragmentView : MvpView {

    /**
     * Отображаем правила
     */
    fun showRules(rules: String)

    /**
     * Отображаем ошибку
     */
    fun showError(error: Throwable)

    /**
     * Отображаем загрузку
     */
    fun showLoading(loading: Boolean)

}
