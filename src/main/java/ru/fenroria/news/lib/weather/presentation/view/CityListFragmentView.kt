/*
 * Declares the commands a presenter sends to the city list screen; each carries a Moxy strategy
 * that decides whether the call is kept and replayed to a reattached view, and
 * `CityListFragmentView$$State` must pass the same strategy classes and tags.
 */
package ru.fenroria.news.lib.weather.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.CitySearchModel
import unnamed.CityWeatherListModel as WeatherData

/**
 * Methods without their own annotation inherit this strategy, so only the latest call of each is
 * kept for replay.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CityListFragmentView : MvpView {

    @StateStrategyType(ReplaceByTagStrategy::class, tag = "screen")
    fun hideScreen()

    fun setEditMode(value: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun collapseSearch()

    /**
     * dispose, showError and showCityList share the "lifeCycle" tag under ReplaceByTagStrategy.
     */
    @StateStrategyType(ReplaceByTagStrategy::class, tag = "lifeCycle")
    fun dispose()

    @StateStrategyType(ReplaceByTagStrategy::class, tag = "screen")
    fun showScreen()

    fun showQueryError(error: Throwable)

    fun showQueryResult(result: CitySearchModel)

    @StateStrategyType(ReplaceByTagStrategy::class, tag = "lifeCycle")
    fun showError(error: Throwable)

    @StateStrategyType(ReplaceByTagStrategy::class, tag = "lifeCycle")
    fun showCityList(data: WeatherData)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun goBack(value: Boolean)


}
