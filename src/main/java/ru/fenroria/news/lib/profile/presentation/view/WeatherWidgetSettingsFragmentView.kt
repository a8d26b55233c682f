/*
 * Declares the weather widget settings view; all three methods take ReplaceByTagStrategy with the
 * "lifeCycle" tag from the interface annotation.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.WeatherWidget

@StateStrategyType(ReplaceByTagStrategy::class, tag = "lifeCycle")
interface WeatherWidgetSettingsFragmentView : MvpView {
    fun showWidgets(widgets: List<WeatherWidget>)
    fun showError(error: Throwable)
    fun showLoading(loading: Boolean)
}
