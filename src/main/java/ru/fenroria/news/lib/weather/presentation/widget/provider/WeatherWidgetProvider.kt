/*
 * Drives the home-screen weather widgets, with one widget type per subclass. Update broadcasts and
 * the custom refresh action go through refreshWidget, which shows the loading state and starts a
 * thread that loads the data, then renders it or clears the loading state on error. A successful
 * load (re)schedules UpdateWidgetWorker as unique periodic work named by the widget id, and
 * deleting a widget cancels that work and enqueues DeleteWidgetWorker. goAsync keeps the broadcast
 * alive until the pendingLoads counter falls to zero.
 */
package ru.fenroria.news.lib.weather.presentation.widget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.weather.presentation.widget.DeleteWidgetWorker
import ru.fenroria.news.lib.weather.presentation.widget.UpdateWidgetWorker
import unnamed.WeatherComponent
import unnamed.WeatherWidget
import unnamed.WidgetRenderer
import unnamed.WidgetType
import unnamed.WidgetWeatherLoader

abstract class WeatherWidgetProvider : AppWidgetProvider() {

    /**
     * Taken once per provider instance and shared by all loads it starts.
     */
    private var sharedResult: BroadcastReceiver.PendingResult? = null
    /**
     * Counts the loads still running plus one hold taken by onUpdate for its loop, and whoever
     * brings it to zero calls finish.
     */
    private val pendingLoads = AtomicInteger(0)

    /**
     * Shows the loading state, then loads the widget data on a background thread.
     */
    protected fun refreshWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, isInstantUpdate: Boolean) {

        val updateStrategy = widgetType.createViewModel(appWidgetId)
        val getWidgetDataInteractor = ((context.applicationContext as CoreApp).weatherComponent as WeatherComponent).widgetLoader
        val views = RemoteViews(context.packageName, widgetType.layoutId)

        updateStrategy.setLoading(true, views)
        // A partial update changes only the views the renderer touched and keeps the rest of the
        // shown widget.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)

        // Keeps the broadcast alive after onReceive returns. All loads of one broadcast share it, and
        // the last one to end releases it by finish() in onDataLoaded or onDataError.
        if (sharedResult == null) sharedResult = goAsync()
        pendingLoads.incrementAndGet()
        // Captured now so the thread finishes the result this call belongs to.
        val result = sharedResult

        Thread {
            loadWidgetDataAsync(
                isInstantUpdate,
                getWidgetDataInteractor,
                appWidgetId,
                this,
                context,
                updateStrategy,
                appWidgetManager,
                result
            )
        }.start()
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Holds the count above zero while the loop runs, so a load that ends quickly can't finish
        // the broadcast before the remaining widgets have started. With two ids the count is 1,
        // then 3 after the loop; if both loads already ended it is 1, and this decrement reaches 0
        // and finishes here.
        pendingLoads.incrementAndGet()
        appWidgetIds.forEach { appWidgetId -> refreshWidget(context, appWidgetManager, appWidgetId, false) }
        if (pendingLoads.decrementAndGet() == 0) sharedResult?.finish()
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        val minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
        val maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        // Adds 0.5 to the width-to-height ratio, so 250 by 100 gives 2.5 + 0.5 = 3.0. A min height
        // of 0 gives Infinity, or NaN when both values are 0, rather than an exception.
        val ratio = (minWidth.toFloat()) / minHeight + 0.5
        val renderer = widgetType.createViewModel(appWidgetId)
        val views = RemoteViews(context.packageName, widgetType.layoutId)
        renderer.applySize(ratio, minWidth, views, context)
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)

        enqueueDeleteWork(context, appWidgetIds)
    }

    private fun enqueueDeleteWork(context: Context, appWidgetIds: IntArray) {
        val workManager = WorkManager.getInstance(context.applicationContext)
        // The unique name matches the one used in schedulePeriodicUpdate, so this stops the
        // periodic refresh of each removed widget.
        appWidgetIds.forEach { workManager.cancelUniqueWork(it.toString()) }

        // One request carries all the ids under the key that DeleteWidgetWorker reads.
        val deleteRequest = OneTimeWorkRequestBuilder<DeleteWidgetWorker>()
            .setInputData(
                workDataOf(
                    "widget_id_key" to appWidgetIds
                )
            )
            .build()
        WorkManager.getInstance(context.applicationContext).enqueue(deleteRequest)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The custom action refreshes the single widget named in the widget_id extra. Other
        // actions go to AppWidgetProvider, which dispatches them to onUpdate, onDeleted and the
        // other callbacks.
        if (intent.action == "weather_widget_update_key") {
            val widgetId = intent.getIntExtra("widget_id", AppWidgetManager.INVALID_APPWIDGET_ID)
            val manager = AppWidgetManager.getInstance(context)
            refreshWidget(context, manager, widgetId, false)
        } else {
            super.onReceive(context, intent)
        }
    }

    abstract val widgetType: WidgetType

    companion object {

        fun schedulePeriodicUpdate(context: Context, widgetId: Int, widgetType: WidgetType, frequencySecond: Long) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // WorkManager raises any periodic interval below its 15-minute minimum to that
            // minimum.
            val workRequestBuilder = PeriodicWorkRequestBuilder<UpdateWidgetWorker>(frequencySecond, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 15 * 60, TimeUnit.SECONDS) // if failed retry after 15 minutes

            val widgetRequest = workRequestBuilder
                .setInputData(
                    workDataOf(
                        "widget_id_key" to widgetId,
                        "widget_type_key" to widgetType.toString()
                    )
                )
                .build()

            // REPLACE drops any existing work for this widget, so each successful load restarts
            // the period with the current frequency.
            WorkManager.getInstance(context.applicationContext).enqueueUniquePeriodicWork(
                widgetId.toString(),
                ExistingPeriodicWorkPolicy.REPLACE,
                widgetRequest
            )
        }

        // without isInstantUpdate, loading starts after a one-second delay
        private fun loadWidgetDataAsync(
            isInstantUpdate: Boolean,
            widgetWeatherLoader: WidgetWeatherLoader,
            appWidgetId: Int,
            widgetProvider: WeatherWidgetProvider,
            context: Context,
            renderer: WidgetRenderer,
            appWidgetManager: AppWidgetManager,
            finishResult: BroadcastReceiver.PendingResult?
        ) {
            // Runs on the thread started in refreshWidget, so the pause doesn't block onReceive.
            if (!isInstantUpdate) Thread.sleep(1000)

            widgetWeatherLoader.loadWidget(appWidgetId, widgetProvider.widgetType).subscribe(
                { newView ->
                    onDataLoaded(context, widgetProvider, renderer, appWidgetManager, appWidgetId, finishResult, newView)
                },
                { t ->
                    onDataError(context, widgetProvider, renderer, appWidgetManager, appWidgetId, finishResult, t)
                }
            )
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onDataError(
            context: Context,
            widgetProvider: WeatherWidgetProvider,
            renderer: WidgetRenderer,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            finishResult: BroadcastReceiver.PendingResult?,
            t: Throwable
        ) {
            val views = RemoteViews(context.packageName, widgetProvider.widgetType.layoutId)
            renderer.setLoading(false, views)
            // The old content stays on screen, and only the loading state is cleared.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
            if (widgetProvider.pendingLoads.decrementAndGet() == 0) finishResult?.finish()
        }

        private fun onDataLoaded(
            context: Context,
            widgetProvider: WeatherWidgetProvider,
            renderer: WidgetRenderer,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            finishResult: BroadcastReceiver.PendingResult?,
            newView: WeatherWidget
        ) {
            val views = RemoteViews(context.packageName, widgetProvider.widgetType.layoutId)
            renderer.setLoading(false, views)
            renderer.updateRemoteViews(newView.weather, newView.config, views, context)
            appWidgetManager.updateAppWidget(appWidgetId, views)

            // Uses the type and frequency from the loaded config, so a changed refresh frequency
            // takes effect here.
            schedulePeriodicUpdate(context, appWidgetId, newView.config.widgetType, newView.config.refreshFrequency.toLong())
            if (widgetProvider.pendingLoads.decrementAndGet() == 0) finishResult?.finish()
        }
    }
}
