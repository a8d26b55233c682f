/*
 * Drives a widget settings screen. On first view attach it loads the widget's stored config and
 * news items through WidgetStorage, keeps them in fields, and pushes loading state, config and a
 * preview to the view. Widget4x3, Widget4x1FONTANKA and Widget4x2FONTANKA get a preview of the
 * whole list; every other type gets a preview of the first item only. Config edits arrive through
 * onConfigStateChanged and replace currentConfig. For an existing widget they are saved at once;
 * otherwise they stay in memory until onCreateButtonClicked saves them, schedules widget updates
 * and closes the screen. Both of these later methods rely on getWidgetData having succeeded first.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.fragment

import android.content.Context

import moxy.InjectViewState

import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType
import ru.fenroria.news.lib.weather.presentation.appwidget.provider.NewsWidgetProvider

import unnamed.WidgetStorage

@InjectViewState
class NewsConfigureWidgetFragmentPresenter(
        private val widgetType: NewsWidgetType,
        private val widgetId: Int,
        private val isUpdate: Boolean,
        private val appContext: Context,
        private val getNewsListInteractor: WidgetStorage
) :
        BasePresenter<NewsConfigureWidgetFragmentView>() {
    /**
     * Set only by a successful load in getWidgetData and replaced by onConfigStateChanged;
     * onCreateButtonClicked checks isInitialized before using it.
     */
    private lateinit var currentConfig: NewsWidgetConfig
    /**
     * First item of the loaded list; the single-item preview and updateWidgetUI use it for widget
     * types that are not list types.
     */
    private lateinit var newsDetails: NewsDetailsWidget
    /**
     * The whole loaded list, null until the load succeeds; list widget types read it with !!.
     */
    private var list: List<NewsDetailsWidget>? = null

    /**
     * Subscribes once to the storage load for this widget id and type. On success it fills the
     * three fields before making any view call, so later handlers find them set. On any failure,
     * including an empty list, it only shows the error and leaves the fields unset.
     */
    private fun getWidgetData() {

        val ff = getNewsListInteractor.getWidgetData(widgetId, widgetType)
                // A null or empty list fails here, so that the error handler below shows it.
                .doOnSuccess { it.data!!.first() }
                .subscribe(
                        {
                            // These widget types show the whole news list, the others a single item
                            if (widgetType == NewsWidgetType.Widget4x3 || widgetType == NewsWidgetType.Widget4x1FONTANKA || widgetType == NewsWidgetType.Widget4x2FONTANKA) {
                                list = it.data
                                currentConfig = it.config
                                // The first item exists: an empty list went to the error handler.
                                newsDetails = it.data!!.firstOrNull()!!

                                viewState.showLoading(false)
                                viewState.createWidgetPreview(widgetType)

                                viewState.showWidgetConfig(currentConfig)

                                viewState.showWidgetPreview(it.data.firstOrNull()!!, currentConfig)
                                viewState.showListWidgetPreview(it.data, currentConfig)
                            } else {
                                list = it.data
                                currentConfig = it.config
                                newsDetails = it.data!!.firstOrNull()!!

                                viewState.showLoading(false)
                                viewState.createWidgetPreview(widgetType)

                                viewState.showWidgetConfig(currentConfig)

                                viewState.showWidgetPreview(it.data.first(), currentConfig)
                            }
                        }, {
                    viewState.showError(it)
                })
        this.addToComposite(ff)
    }


    /**
     * Call only after a successful load: currentConfig is lateinit, so reading it before then
     * throws.
     */
    fun onConfigStateChanged(newConfig: NewsWidgetConfig) {
        // Compared before currentConfig is overwritten. For example, a rate going from 30 to 60
        // sets it true, while changing only other settings leaves it false and skips rescheduling.
        val needReschedule = newConfig.refreshRate != currentConfig.refreshRate
        currentConfig = newConfig
        viewState.showWidgetConfig(currentConfig)
        if (widgetType == NewsWidgetType.Widget4x3 || widgetType == NewsWidgetType.Widget4x1FONTANKA || widgetType == NewsWidgetType.Widget4x2FONTANKA) {
            viewState.showListWidgetPreview(list!!, currentConfig)
            // For an existing widget the new config is saved at once and the placed widget is
            // redrawn. For a new widget only the preview changes until the create button is
            // pressed.
            if (isUpdate) {
                val ff = getNewsListInteractor.saveWidgetConfig(widgetId, currentConfig)
                        .subscribe({
                            viewState.updateListWidgetUI(widgetId, list!!, currentConfig)
                            if (needReschedule) {
                                NewsWidgetProvider.scheduleUpdateWidget(
                                        appContext,
                                        widgetId,
                                        widgetType, currentConfig.refreshRate
                                )
                            }
                        }, {

                        })
                addToComposite(ff)
            }
        } else {
            viewState.showWidgetPreview(newsDetails, currentConfig)
            if (isUpdate) {
                val ff = getNewsListInteractor.saveWidgetConfig(widgetId, currentConfig)
                        .subscribe({
                            viewState.updateWidgetUI(widgetId, newsDetails, currentConfig)
                            if (needReschedule) {
                                NewsWidgetProvider.scheduleUpdateWidget(
                                        appContext,
                                        widgetId,
                                        widgetType, currentConfig.refreshRate
                                )
                            }
                        }, {
                        })
                addToComposite(ff)
            }
        }

    }

    /**
     * Saves the current config, redraws the placed widget and schedules its updates at the
     * config's refresh rate, whether or not the rate changed. finish(true) is called only from the
     * save's success handler.
     */
    fun onCreateButtonClicked() {
        // The config is not loaded yet, so there is nothing to save
        if (!::currentConfig.isInitialized) {
            viewState.finish(false)
            return
        }
        if (widgetType == NewsWidgetType.Widget4x3 || widgetType == NewsWidgetType.Widget4x1FONTANKA || widgetType == NewsWidgetType.Widget4x2FONTANKA) {
            val ff = getNewsListInteractor.saveWidgetConfig(widgetId, currentConfig)
                    .subscribe({
                        viewState.updateListWidgetUI(widgetId, list!!, currentConfig)
                        NewsWidgetProvider.scheduleUpdateWidget(
                                appContext,
                                widgetId,
                                widgetType, currentConfig.refreshRate
                        )
                        viewState.finish(true)
                    }, {
                    })
            addToComposite(ff)
        } else {
            val ff = getNewsListInteractor.saveWidgetConfig(widgetId, currentConfig)
                    .subscribe({
                        viewState.updateWidgetUI(widgetId, newsDetails, currentConfig)
                        NewsWidgetProvider.scheduleUpdateWidget(
                                appContext,
                                widgetId,
                                widgetType, currentConfig.refreshRate
                        )
                        viewState.finish(true)
                    }, {
                    })
            addToComposite(ff)
        }
    }

    /**
     * Moxy calls this once per presenter, so re-attaching the view reuses the loaded state and the
     * replayed view commands instead of loading again.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getWidgetData()
    }

}
