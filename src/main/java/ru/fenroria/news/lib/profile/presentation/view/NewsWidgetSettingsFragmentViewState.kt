/*
 * Sends presenter updates to every attached NewsWidgetSettingsFragmentView and records each as a
 * command in the MvpViewState queue, so a view that attaches later can be brought up to date. All
 * three commands share the "lifeCycle" tag and ReplaceByTagStrategy. That strategy alone decides,
 * from the tag, whether the widgets, an error or a loading flag is what a newly attached view
 * gets.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetData

class `NewsWidgetSettingsFragmentView$$State` : MvpViewState<NewsWidgetSettingsFragmentView>(),
        NewsWidgetSettingsFragmentView {

    override fun showWidgets(widgets: List<NewsWidgetData>) {

        val command = ShowWidgetsCommand(widgets)
        // Runs before the no-view check so that widgets delivered while detached are still
        // recorded.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showWidgets(widgets)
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

    override fun showLoading(visible: Boolean) {

        val command = ShowLoadingCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading(visible)
        }

        viewCommands.afterApply(command)

    }

    /**
     * Keeps the widgets list reference as given; replay hands the same list object to the view.
     */
    inner class ShowWidgetsCommand(val widgets: List<NewsWidgetData>) : ViewCommand<NewsWidgetSettingsFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java)  {
        override fun apply(view: NewsWidgetSettingsFragmentView) {
            view.showWidgets(widgets)
        }
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<NewsWidgetSettingsFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java)  {
        override fun apply(view: NewsWidgetSettingsFragmentView) {
            view.showError(error)
        }
    }

    inner class ShowLoadingCommand(val visible: Boolean) : ViewCommand<NewsWidgetSettingsFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java)  {
        override fun apply(view: NewsWidgetSettingsFragmentView) {
            view.showLoading(visible)
        }
    }
}
