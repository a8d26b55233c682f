/*
 * Declares the commands a presenter sends to the weather screen and the Moxy strategy each one
 * uses for replay to a reattached view.
 */
package ru.fenroria.news.lib.weather.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.WeatherListModel as WeatherData

/**
 * No method relies on this default, because each one declares its own strategy.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface WeatherFragmentView : MvpView {



    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun updateData(data: WeatherData)

    /**
     * dispose, showError and showWeather share the "lifeCycle" tag under ReplaceByTagStrategy.
     */
    @StateStrategyType(value = ReplaceByTagStrategy::class, tag = "lifeCycle")
    fun dispose()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showLoadingLabel()

    @StateStrategyType(value = ReplaceByTagStrategy::class, tag = "lifeCycle")
    fun showError(error: Throwable)

    @StateStrategyType(value = ReplaceByTagStrategy::class, tag = "lifeCycle")
    fun showWeather(data: WeatherData)

}
