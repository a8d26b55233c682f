/*
 * Declares the commands a presenter sends to the widget configuration screen, with Moxy strategies
 * deciding which calls are replayed to a reattached view.
 */
package ru.fenroria.news.lib.weather.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.WeatherInfo2 as WeatherInfo
import unnamed.WidgetConfig

/**
 * Methods without their own annotation (showWidgetPreview, showError and showLoading) inherit
 * ReplaceByTagStrategy with the "lifeCycle" tag.
 */
@StateStrategyType(value = ReplaceByTagStrategy::class, tag = "lifeCycle")
interface ConfigureWidgetFragmentView : MvpView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showWidgetConfig(config: WidgetConfig)

    fun showWidgetPreview(data: WeatherInfo, config: WidgetConfig)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun createWidgetPreview()

    /**
     * Runs once, so pushing data to a widget is not repeated when a view reattaches.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun updateWidgetUI(appWidgetId: Int, weatherData: WeatherInfo, config: WidgetConfig)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun finish(ok: Boolean)

    fun showError(error: Throwable)

    fun showLoading(show: Boolean)


}
