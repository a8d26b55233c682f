/*
 * Lists the news widgets from storage. On the first view attach it shows loading and subscribes to
 * the stored widget list. A non-empty result is shown, while an empty list or a failure reaches
 * the view as an error. The subscription joins the inherited composite, and the router handles
 * going back.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.profile.presentation.view.NewsWidgetSettingsFragmentView
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetData
import unnamed.Router
import unnamed.WidgetStorage

@InjectViewState
class NewsWidgetSettingsFragmentPresenter(
    private val router: Router,
    private val getNewsWidgetsInteractor: WidgetStorage
) : BasePresenter<NewsWidgetSettingsFragmentView>() {


    private fun loadWidgets() {
        // The error path does not call showLoading(false), so after a failure the view must clear
        // the indicator itself.
        viewState.showLoading(true)
        val disposable = getNewsWidgetsInteractor.getWidgets()
            .subscribe({ onWidgetsLoaded(it) },
                { onWidgetsError(it) })
        addToComposite(disposable)
    }

    private fun onWidgetsLoaded(list: List<NewsWidgetData>) {
        viewState.showLoading(false)
        // An empty list counts as an error. For example, zero widgets produce a
        // DataNotFoundException instead of an empty screen.
        if (!list.isEmpty()) {
            viewState.showWidgets(list)
        } else {
            viewState.showError(DataNotFoundException("The widget list is empty"))
        }
    }

    private fun onWidgetsError(e: Throwable) {
        viewState.showError(e)
    }

    /**
     * Always returns true, so the back action is reported as handled.
     */
    fun goBack(): Boolean {
        router.goBack()
        return true
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadWidgets()
    }
}
