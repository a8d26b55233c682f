/*
 * Implements the view interface by turning each call into a ViewCommand object. The command first
 * goes to viewCommands.beforeApply, which lets its strategy update the replay queue, then to every
 * attached view, then to afterApply. When no view is attached the method returns right after
 * beforeApply, so whether a later view receives the call depends only on the strategy. The inner
 * command classes hold each call's arguments and repeat the call through apply when Moxy restores
 * state to a newly attached view.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.fragment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType

open class NewsConfigureWidgetFragmentViewState : MvpViewState<NewsConfigureWidgetFragmentView>(), NewsConfigureWidgetFragmentView {

    /**
     * Every override follows these same three steps. beforeApply must come before the view check
     * so that a call made while no view is attached still reaches the queue.
     */
    override fun showError(e: Throwable) {
        val command = ShowErrorCommand(e)
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped as well, so a OneExecutionStateStrategy
        // command such as finish stays queued and runs once a view attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(e)
        }

        // For OneExecutionStateStrategy this removes the command from the queue after it has run,
        // so it is not replayed; for AddToEndSingleStrategy the queue is left as it is.
        viewCommands.afterApply(command)
    }

    override fun updateListWidgetUI(id: Int, list: List<NewsDetailsWidget>, config: NewsWidgetConfig) {
        val command = UpdateListWidgetUICommand(id, list, config)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateListWidgetUI(id, list, config)
        }

        viewCommands.afterApply(command)
    }

    override fun showListWidgetPreview(list: List<NewsDetailsWidget>, config: NewsWidgetConfig) {
        val command = ShowListWidgetPreviewCommand(list, config)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showListWidgetPreview(list, config)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading(isLoading: Boolean) {
        val command = ShowLoadingCommand(isLoading)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading(isLoading)
        }

        viewCommands.afterApply(command)
    }

    override fun updateWidgetUI(id: Int, widget: NewsDetailsWidget, config: NewsWidgetConfig) {
        val command = UpdateWidgetUICommand(id, widget, config)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateWidgetUI(id, widget, config)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If the presenter's save succeeds while no view is attached, the queued FinishCommand makes
     * the next attached view finish with the stored flag.
     */
    override fun finish(isSuccess: Boolean) {
        val command = FinishCommand(isSuccess)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finish(isSuccess)
        }

        viewCommands.afterApply(command)
    }

    override fun showWidgetPreview(widget: NewsDetailsWidget, config: NewsWidgetConfig) {
        val command = ShowWidgetPreviewCommand(widget, config)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWidgetPreview(widget, config)
        }

        viewCommands.afterApply(command)
    }

    override fun showWidgetConfig(config: NewsWidgetConfig) {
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

    override fun createWidgetPreview(widgetType: NewsWidgetType) {
        val command = CreateWidgetPreviewCommand(widgetType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.createWidgetPreview(widgetType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The first ViewCommand argument is the command's tag, here the method name, and the second is
     * the strategy class Moxy applies to it.
     */
    inner class UpdateListWidgetUICommand internal constructor(
        val widgetId: Int,
        val list: List<NewsDetailsWidget>,
        val currentConfig: NewsWidgetConfig
    ) : ViewCommand<NewsConfigureWidgetFragmentView>("updateListWidgetUI", ReplaceByTagStrategy::class.java) {

        /**
         * Repeats the call with the arguments captured when the presenter first made it.
         */
        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.updateListWidgetUI(widgetId, list, currentConfig)
        }
    }

    inner class FinishCommand internal constructor(
        val isSuccess: Boolean
    ) : ViewCommand<NewsConfigureWidgetFragmentView>("finish", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.finish(isSuccess)
        }
    }

    /**
     * Calls the widget id id, where UpdateListWidgetUICommand calls it widgetId; both pass it
     * unchanged to the view.
     */
    inner class UpdateWidgetUICommand internal constructor(
        val id: Int,
        val data: NewsDetailsWidget,
        val config: NewsWidgetConfig
    ) : ViewCommand<NewsConfigureWidgetFragmentView>("updateWidgetUI", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.updateWidgetUI(id, data, config)
        }
    }


    /**
     * Keeps the Throwable itself so that a view attached later can show the same error.
     */
    inner class ShowErrorCommand internal constructor(
            val error: Throwable) : ViewCommand<NewsConfigureWidgetFragmentView>("showError", ReplaceByTagStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.showError(error)
        }
    }

    inner class ShowLoadingCommand internal constructor(
            val isLoading: Boolean) : ViewCommand<NewsConfigureWidgetFragmentView>("showLoading", ReplaceByTagStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.showLoading(isLoading)
        }
    }

    /**
     * Uses AddToEndSingleStrategy, matching the interface annotation, so only the latest config
     * stays queued.
     */
    inner class ShowWidgetConfigCommand internal constructor(
            val config: NewsWidgetConfig) : ViewCommand<NewsConfigureWidgetFragmentView>("showWidgetConfig", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.showWidgetConfig(config)
        }
    }

    inner class ShowListWidgetPreviewCommand internal constructor(
            val data: List<NewsDetailsWidget>,
            val config: NewsWidgetConfig) : ViewCommand<NewsConfigureWidgetFragmentView>("showListWidgetPreview", ReplaceByTagStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.showListWidgetPreview(data, config)
        }
    }

    inner class ShowWidgetPreviewCommand internal constructor(
            val data: NewsDetailsWidget,
            val config: NewsWidgetConfig) : ViewCommand<NewsConfigureWidgetFragmentView>("showWidgetPreview", ReplaceByTagStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.showWidgetPreview(data, config)
        }
    }

    /**
     * Also uses AddToEndSingleStrategy, so a re-attached view rebuilds the preview only for the
     * latest widget type.
     */
    inner class CreateWidgetPreviewCommand internal constructor(
            val widgetType: NewsWidgetType) : ViewCommand<NewsConfigureWidgetFragmentView>("createWidgetPreview", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.createWidgetPreview(widgetType)
        }
    }
}
