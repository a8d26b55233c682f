/*
 * Implements the city list view contract by turning each call into a ViewCommand, recording it in
 * the inherited viewCommands queue under its strategy, and then forwarding the call to every
 * attached view. The nested command classes hold the arguments so the queue can replay them
 * through apply when a view attaches later. Every override follows the same order: beforeApply,
 * return early if no view is attached, call the views, then afterApply. The tag and strategy given
 * to each command must agree with the annotations on CityListFragmentView.
 */
package ru.fenroria.news.lib.weather.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.CitySearchModel
import unnamed.CityWeatherListModel as WeatherData

/**
 * MvpViewState supplies the viewCommands queue, the set of attached views and hasNotView used by
 * every override.
 */
class `CityListFragmentView$$State` : MvpViewState<CityListFragmentView>(), CityListFragmentView {
    override fun hideScreen() {
        val command = HideScreenCommand()
        // Recording comes before the view check, so the command is queued even when no view is
        // attached and can still reach a later one.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideScreen()
        }
        // afterApply runs only after the views have handled the call, so the strategy can drop or
        // keep the command based on that.
        viewCommands.afterApply(command)
    }


    /**
     * AddToEndSingleStrategy removes any queued command of the same class before adding the new
     * one; after setEditMode(true) then setEditMode(false), only the false command is replayed.
     */
    override fun setEditMode(value: Boolean) {
        val command = SetEditModeCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setEditMode(value)
        }
        viewCommands.afterApply(command)
    }


    override fun collapseSearch() {
        val command = CollapseSearchCommand()
        viewCommands.beforeApply(command)

        // With no view attached, the early return skips afterApply, so this one-execution command
        // waits in the queue, runs once when a view attaches, and is then removed.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.collapseSearch()
        }
        viewCommands.afterApply(command)
    }

    override fun dispose() {
        // DisposeCommand goes to ReplaceByTagStrategy under the "lifeCycle" tag, the same tag used
        // by ShowErrorCommand and ShowCityListCommand.
        val command = DisposeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.dispose()
        }
        viewCommands.afterApply(command)
    }

    override fun showScreen() {
        val command = ShowScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showScreen()
        }
        viewCommands.afterApply(command)
    }

    override fun showQueryError(error: Throwable) {
        val command = ShowQueryErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showQueryError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The queued command keeps a reference to result, so a view that attaches later receives the
     * most recent search result.
     */
    override fun showQueryResult(result: CitySearchModel) {
        val command = ShowQueryResultCommand(result)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showQueryResult(result)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun showCityList(data: WeatherData) {
        val command = ShowCityListCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCityList(data)
        }
        viewCommands.afterApply(command)
    }

    /**
     * goBack is one-execution, so navigation that has already run is not repeated for a reattached
     * view.
     */
    override fun goBack(value: Boolean) {
        val command = GoBackCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.goBack(value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The first ViewCommand constructor argument is the tag and the second is the strategy class;
     * apply re-invokes the view method with the stored arguments on replay.
     */
    class GoBackCommand(val value: Boolean) :
            ViewCommand<CityListFragmentView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CityListFragmentView) {
            view.goBack(value)
        }
    }


    class SetEditModeCommand(val value: Boolean) :
            ViewCommand<CityListFragmentView>("setEditMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CityListFragmentView) {
            view.setEditMode(value)
        }
    }


    class CollapseSearchCommand :
            ViewCommand<CityListFragmentView>("collapseSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CityListFragmentView) {
            view.collapseSearch()
        }
    }

    class ShowQueryErrorCommand(val error: Throwable) :
            ViewCommand<CityListFragmentView>("showQueryError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CityListFragmentView) {
            view.showQueryError(error)
        }
    }

    /**
     * ShowScreenCommand and HideScreenCommand both pass "screen" as the tag, matching the
     * interface annotations for showScreen and hideScreen.
     */
    class ShowScreenCommand :
            ViewCommand<CityListFragmentView>("screen", ReplaceByTagStrategy::class.java) {
        override fun apply(view: CityListFragmentView) {
            view.showScreen()
        }
    }

    class HideScreenCommand :
            ViewCommand<CityListFragmentView>("screen", ReplaceByTagStrategy::class.java) {
        override fun apply(view: CityListFragmentView) {
            view.hideScreen()
        }
    }

    class ShowQueryResultCommand(val result: CitySearchModel) :
            ViewCommand<CityListFragmentView>("showQueryResult", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CityListFragmentView) {
            view.showQueryResult(result)
        }
    }

    class ShowErrorCommand(val error: Throwable) :
            ViewCommand<CityListFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: CityListFragmentView) {
            view.showError(error)
        }
    }

    class ShowCityListCommand(val data: WeatherData) :
            ViewCommand<CityListFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: CityListFragmentView) {
            view.showCityList(data)
        }
    }

    class DisposeCommand :
            ViewCommand<CityListFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: CityListFragmentView) {
            view.dispose()
        }
    }
}
