/*
 * Declares the calls the widget settings presenter makes on its view; Moxy's state strategies
 * decide which of them are replayed to a re-attached view.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.fragment

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType

/**
 * Methods without their own annotation use ReplaceByTagStrategy with the tag lifeCycle.
 */
@StateStrategyType(value = ReplaceByTagStrategy::class, tag = "lifeCycle")
interface NewsConfigureWidgetFragmentView : MvpView {

    fun showError(e: Throwable)

    fun showLoading(isLoading: Boolean)

    /**
     * AddToEndSingleStrategy keeps only the latest call of this command in the replay queue, so a
     * re-attached view gets just the current config.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showWidgetConfig(config: NewsWidgetConfig)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun createWidgetPreview(widgetType: NewsWidgetType)

    fun showWidgetPreview(widget: NewsDetailsWidget, config: NewsWidgetConfig)
    fun showListWidgetPreview(list: List<NewsDetailsWidget>, config: NewsWidgetConfig)

    /**
     * Runs once and is then dropped from the queue, so a re-attached view is not finished again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finish(isSuccess: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateWidgetUI(id: Int, widget: NewsDetailsWidget, config: NewsWidgetConfig)
    fun updateListWidgetUI(id: Int, list: List<NewsDetailsWidget>, config: NewsWidgetConfig)

}
