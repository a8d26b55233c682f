/*
 * Declares the screen's three states for a presenter: loading, cached legal information, or an
 * error, all sharing one tag and strategy.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.CachedLegalInfo

@StateStrategyType(tag = "lifeCycle", value = ReplaceByTagStrategy::class)
interface AboutTheAppFragmentView : MvpView {
    fun showLoading()

    fun showLegalInfoData(legalInfoData: CachedLegalInfo)

    fun showError(error: Throwable)
}
