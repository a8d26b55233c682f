/*
 * Implements the weather view contract. Each override records a ViewCommand in the viewCommands
 * queue, calls every attached view if there is one, and then lets the strategy process the command
 * through afterApply. Queued commands are replayed to a view that attaches later through their
 * apply methods.
 */
package ru.fenroria.news.lib.weather.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.WeatherListModel as WeatherData

class `WeatherFragmentView$$State` : MvpViewState<WeatherFragmentView>(), WeatherFragmentView {
    /**
     * updateData is one-execution: it is queued while no view is attached, applied once on attach,
     * and then removed, so it is never delivered twice.
     */
    override fun updateData(data: WeatherData) {
        val command = UpdateDataCommand(data)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued for replay.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateData(data)
        }
        viewCommands.afterApply(command)
    }



    /**
     * DisposeCommand, ShowErrorCommand and ShowWeatherCommand pass "lifeCycle" as the tag to
     * ReplaceByTagStrategy, matching the interface annotations.
     */
    override fun dispose() {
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

    override fun showLoadingLabel() {
        val command = ShowLoadingLabelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingLabel()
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

    override fun showWeather(data: WeatherData) {
        val command = ShowWeatherCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWeather(data)
        }
        viewCommands.afterApply(command)
    }


    /**
     * The command classes keep the call arguments so apply can repeat the call when the queue
     * replays it.
     */
    class UpdateDataCommand(val data: WeatherData) :
            ViewCommand<WeatherFragmentView>("updateData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeatherFragmentView) {
            view.updateData(data)
        }
    }


    /**
     * ShowLoadingLabelCommand has no arguments and runs once, like UpdateDataCommand.
     */
    class ShowLoadingLabelCommand :
            ViewCommand<WeatherFragmentView>("showLoadingLabel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeatherFragmentView) {
            view.showLoadingLabel()
        }
    }

    class ShowErrorCommand(val error: Throwable) :
            ViewCommand<WeatherFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: WeatherFragmentView) {
            view.showError(error)
        }
    }

    /**
     * Holds a reference to data and passes it unchanged to showWeather on replay.
     */
    class ShowWeatherCommand(val data: WeatherData) :
            ViewCommand<WeatherFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: WeatherFragmentView) {
            view.showWeather(data)
        }
    }

    class DisposeCommand :
            ViewCommand<WeatherFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: WeatherFragmentView) {
            view.dispose()
        }
    }
}
