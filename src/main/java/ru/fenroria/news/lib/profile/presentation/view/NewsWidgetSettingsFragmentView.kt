/*
 * Declares the screen's calls for a list of news widget data, an error, and a loading flag, all
 * under the "lifeCycle" tag and ReplaceByTagStrategy.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetData

@StateStrategyType(tag = "lifeCycle", value = ReplaceByTagStrategy::class)
interface NewsWidgetSettingsFragmentView : MvpView {
    fun showWidgets(widgets: List<NewsWidgetData>)

    fun showError(error: Throwable)
    fun showLoading(visible: Boolean)
}
