/*
 * Implements the widget configuration view contract. Each override wraps its arguments in a
 * ViewCommand, records it in the viewCommands queue, forwards the call to every attached view if
 * there is one, and then calls afterApply. When no view is attached, the command stays queued and
 * is replayed through its apply method once a view attaches, subject to its strategy. The strategy
 * class and tag each command keeps are passed explicitly in its constructor below.
 */
package ru.fenroria.news.lib.weather.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.WeatherInfo2 as WeatherInfo
import unnamed.WidgetConfig

/**
 * viewCommands, views and hasNotView are inherited from MvpViewState.
 */
class `ConfigureWidgetFragmentView$$State` : MvpViewState<ConfigureWidgetFragmentView>(), ConfigureWidgetFragmentView {

    override fun showWidgetConfig(config: WidgetConfig) {
        val command = ShowWidgetConfigCommand(config)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWidgetConfig(config)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The parameter is named weatherData here but fills the interface's data argument; both values
     * are stored together in one command.
     */
    override fun showWidgetPreview(weatherData: WeatherInfo, config: WidgetConfig) {
        val command = ShowWidgetPreviewCommand(weatherData, config)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWidgetPreview(weatherData, config)
        }
        viewCommands.afterApply(command)
    }


    override fun createWidgetPreview() {
        val command = CreateWidgetPreviewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.createWidgetPreview()
        }
        viewCommands.afterApply(command)
    }

    /**
     * UpdateWidgetUiCommand is one-execution: if no view is attached, it waits in the queue, runs
     * once on attach with the same appWidgetId, weatherData and config, and is then removed.
     */
    override fun updateWidgetUI(appWidgetId: Int, weatherData: WeatherInfo, config: WidgetConfig) {
        val command = UpdateWidgetUiCommand(appWidgetId, weatherData, config)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateWidgetUI(appWidgetId, weatherData, config)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Whether ok is true or false, finish is delivered once; a view that attaches after it has run
     * does not receive it again.
     */
    override fun finish(ok: Boolean) {
        val command = FinishCommand(ok)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finish(ok)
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

    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading(show)
        }
        viewCommands.afterApply(command)
    }


    /**
     * The command classes store the call arguments so that apply can repeat the call with
     * identical values when the queue replays it.
     */
    class FinishCommand(val ok: Boolean) :
            ViewCommand<ConfigureWidgetFragmentView>("finish", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfigureWidgetFragmentView) {
            view.finish(ok)
        }
    }


    class UpdateWidgetUiCommand(val appWidgetId: Int, val weatherData: WeatherInfo, val config: WidgetConfig) :
            ViewCommand<ConfigureWidgetFragmentView>("updateWidgetUI", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfigureWidgetFragmentView) {
            view.updateWidgetUI(appWidgetId, weatherData, config)
        }
    }


    /**
     * ShowErrorCommand and ShowLoadingCommand each pass their own method name as the tag to
     * ReplaceByTagStrategy.
     */
    class ShowErrorCommand(val error: Throwable) :
            ViewCommand<ConfigureWidgetFragmentView>("showError", ReplaceByTagStrategy::class.java) {
        override fun apply(view: ConfigureWidgetFragmentView) {
            view.showError(error)
        }
    }

    class ShowLoadingCommand(val value: Boolean) :
            ViewCommand<ConfigureWidgetFragmentView>("showLoading", ReplaceByTagStrategy::class.java) {
        override fun apply(view: ConfigureWidgetFragmentView) {
            view.showLoading(value)
        }
    }


    /**
     * AddToEndSingleStrategy keeps only the newest ShowWidgetConfigCommand; calls with config A
     * and then config B leave only B to replay.
     */
    class ShowWidgetConfigCommand(val config: WidgetConfig) :
            ViewCommand<ConfigureWidgetFragmentView>("showWidgetConfig", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfigureWidgetFragmentView) {
            view.showWidgetConfig(config)
        }
    }


    class ShowWidgetPreviewCommand(val weatherData: WeatherInfo, val config: WidgetConfig) :
            ViewCommand<ConfigureWidgetFragmentView>("showWidgetPreview", ReplaceByTagStrategy::class.java) {
        override fun apply(view: ConfigureWidgetFragmentView) {
            view.showWidgetPreview(weatherData, config)
        }
    }


    /**
     * The command has no arguments, and under AddToEndSingleStrategy repeated calls collapse into
     * one queued command.
     */
    class CreateWidgetPreviewCommand :
            ViewCommand<ConfigureWidgetFragmentView>("createWidgetPreview", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfigureWidgetFragmentView) {
            view.createWidgetPreview()
        }
    }

}
