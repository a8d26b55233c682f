/*
 * Backs a widget setup screen. On first attach it loads the widget's config and weather data, then
 * shows them in a preview that follows each config change. currentConfig and widgetData are
 * lateinit and are first set together by a successful load. applyConfig and the save callbacks
 * read widgetData, so they depend on that load having finished. With persistOnChange, each applied
 * change is saved at once. Otherwise saving waits for the create button. A save also redraws the
 * widget and can schedule periodic updates through WeatherWidgetProvider.
 */
package ru.fenroria.news.lib.weather.presentation.presenter

import android.content.Context

import moxy.InjectViewState
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.weather.presentation.view.ConfigureWidgetFragmentView
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider

import unnamed.SaveWidgetDataUseCase
import unnamed.WidgetConfig
import unnamed.WidgetType
import unnamed.WidgetWeatherData
import unnamed.WidgetWeatherLoader

@InjectViewState
class ConfigureWidgetFragmentPresenter(
    private val widgetType: WidgetType,
    private val widgetId: Int,
    private val persistOnChange: Boolean,
    private val getWidgetDataInteractor: WidgetWeatherLoader,
    private val saveWidgetDataInteractor: SaveWidgetDataUseCase,
    private val appContext: Context
) : BasePresenter<ConfigureWidgetFragmentView>() {
    private lateinit var currentConfig: WidgetConfig
    private lateinit var widgetData: WidgetWeatherData



    private fun getWidgetData() {
        val ff = getWidgetDataInteractor
                .loadWidget(widgetId, widgetType)
                .doOnSubscribe({ viewState.showLoading(true) })
                .subscribe({ it ->
                    currentConfig = it.config
                    widgetData = it.widgetData
                    viewState.showLoading(false)
                    // The preview is created before the config and data are shown in it.
                    viewState.createWidgetPreview()
                    viewState.showWidgetConfig(currentConfig)
                    viewState.showWidgetPreview(widgetData, currentConfig)
                },  { it ->
                    viewState.showLoading(false)
                    viewState.showError(it)
                })
        addToComposite(ff)
    }

    fun onCreateButtonClicked() {
        // Before a load has set currentConfig there is nothing to save, so the screen closes with
        // false.
        if (!::currentConfig.isInitialized) {
            viewState.finish(false)
        } else {
            val ff = saveWidgetDataInteractor
                    .saveWidgetData(widgetId, currentConfig)
                    .subscribe({ aBoolean ->
                        viewState.updateWidgetUI(widgetId, widgetData, currentConfig)
                        WeatherWidgetProvider.Companion.schedulePeriodicUpdate(appContext, widgetId, widgetType, currentConfig.updateInterval)
                        viewState.finish(true)
                    }, { throwable -> viewState.showError(throwable) })
            addToComposite(ff)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getWidgetData()
    }

    fun applyConfig(newConfig: WidgetConfig) {
        val d = newConfig.updateInterval
        // Checked before currentConfig is replaced, so rescheduling happens only when the interval
        // changed. Before the first load has set currentConfig, the interval counts as changed.
        val z = !::currentConfig.isInitialized || d != currentConfig.updateInterval
        currentConfig = newConfig
        viewState.showWidgetPreview(widgetData, currentConfig)
        viewState.showWidgetConfig(currentConfig)
        if (persistOnChange) {
            val ff = saveWidgetDataInteractor
                    .saveWidgetData(widgetId, currentConfig)
                    .subscribe({ aBoolean ->
                        viewState.updateWidgetUI(widgetId, widgetData, currentConfig)
                        // When the interval is unchanged, for example 30 before and 30 after, the
                        // widget is still redrawn but its update schedule is left alone.
                        if (z) {
                            WeatherWidgetProvider.Companion.schedulePeriodicUpdate(appContext, widgetId, widgetType, currentConfig.updateInterval)
                        }
                    }, { throwable -> viewState.showError(throwable) })
            addToComposite(ff)
        }
    }

    fun refreshWidgetData() {
        // Passes true as a third argument to loadWidget, unlike getWidgetData. On error it only
        // hides loading and shows no error.
        val ff = getWidgetDataInteractor
                .loadWidget(widgetId, widgetType, true)
                .doOnSubscribe({ viewState.showLoading(true) })
                .subscribe({ vs ->
                    widgetData = vs.widgetData
                    viewState.showLoading(false)
                    val ws: WidgetConfig
                    // Only the city id and name come from the freshly loaded config. Every other
                    // setting already in currentConfig is kept.
                    if (::currentConfig.isInitialized) {
                        val a1 = WidgetConfig.Builder(widgetType)
                        val a2 = a1.from(currentConfig)
                        a2.cityId(vs.config.cityId)
                        a2.cityName(vs.config.cityName)
                        ws = a2.build()
                    } else {
                        // With no earlier config, the loaded config is used whole.
                        ws = vs.config
                    }
                    // Going through applyConfig updates the preview and, with persistOnChange,
                    // saves the result. It reschedules only if the interval changed.
                    applyConfig(ws)
                }, { throwable ->
                    viewState.showLoading(false)
                })
        addToComposite(ff)
    }

}

/** Moxy finds the presenter's view state through this class, by its name. */
class `ConfigureWidgetFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = ru.fenroria.news.lib.weather.presentation.view.`ConfigureWidgetFragmentView$$State`()
}
