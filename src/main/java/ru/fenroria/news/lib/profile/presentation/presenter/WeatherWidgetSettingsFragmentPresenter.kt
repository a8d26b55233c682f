/*
 * Loads weather widget data once, on the first view attach, and shows either the list or an error.
 * Back always exits through the router.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.profile.presentation.view.WeatherWidgetSettingsFragmentView
import unnamed.GetWidgetDataInteractor
import unnamed.Router
import unnamed.WidgetWeatherModel

@InjectViewState
class WeatherWidgetSettingsFragmentPresenter(
    private val router: Router,
    private val getWidgetDataInteractor: GetWidgetDataInteractor
) : BasePresenter<WeatherWidgetSettingsFragmentView>() {

    private fun loadWidgets() {
        viewState.showLoading(true)
        addToComposite(getWidgetDataInteractor.execute()
            .subscribe(
                { onWidgetsLoaded(it) },
                { onWidgetsError(it) }
            ))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadWidgets()
    }

    private fun onWidgetsError(e: Throwable) {
        viewState.showError(e)
    }

    /**
     * The loading indicator is hidden first. An empty result is then shown as a
     * DataNotFoundException error rather than as an empty list.
     */
    private fun onWidgetsLoaded(list: List<WidgetWeatherModel>) {
        viewState.showLoading(false)
        if (list.isNotEmpty()) {
            viewState.showWidgets(list)
        } else {
            viewState.showError(DataNotFoundException("The widget list is empty"))
        }
    }

    fun onBackPressed(): Boolean {
        router.exit()
        return true
    }
}
