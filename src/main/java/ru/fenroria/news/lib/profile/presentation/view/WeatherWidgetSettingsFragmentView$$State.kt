/*
 * Queues the calls of the weather widget settings view and forwards each one to every attached
 * view. Each override adds its command through beforeApply and returns early if no view is
 * attached. Otherwise it calls every view and then runs afterApply. All three commands, for the
 * widget list, the error and the loading flag, use ReplaceByTagStrategy under the single
 * "lifeCycle" tag, so that strategy decides which of them remain to be replayed when a view
 * attaches.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.WeatherWidget

class `WeatherWidgetSettingsFragmentView$$State` :
    MvpViewState<WeatherWidgetSettingsFragmentView>(), WeatherWidgetSettingsFragmentView {

    override fun showWidgets(widgets: List<WeatherWidget>) {
        val command = ShowWidgetsCommand(widgets)
        viewCommands.beforeApply(command)

        // Without a view the widget list stays queued and reaches the view when it attaches.
        if (hasNotView()) return

        for (view in views) view.showWidgets(widgets)

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showError(error)

        viewCommands.afterApply(command)
    }

    override fun showLoading(loading: Boolean) {
        val command = ShowLoadingCommand(loading)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showLoading(loading)

        viewCommands.afterApply(command)
    }


    class ShowErrorCommand(val error: Throwable) : ViewCommand<WeatherWidgetSettingsFragmentView>
        ("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: WeatherWidgetSettingsFragmentView) {
            view.showError(error)
        }
    }

    /**
     * The list is stored without a copy, so if it is mutable and changed later, a replay shows its
     * new contents.
     */
    class ShowWidgetsCommand(val widgets: List<unnamed.WeatherWidget>) :
        ViewCommand<WeatherWidgetSettingsFragmentView>
            ("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: WeatherWidgetSettingsFragmentView) {
            view.showWidgets(widgets)
        }
    }

    class ShowLoadingCommand(val loading: Boolean) :
        ViewCommand<WeatherWidgetSettingsFragmentView>
            ("lifeCycle", ReplaceByTagStrategy::class.java) {
        override fun apply(view: WeatherWidgetSettingsFragmentView) {
            view.showLoading(loading)
        }
    }
}
