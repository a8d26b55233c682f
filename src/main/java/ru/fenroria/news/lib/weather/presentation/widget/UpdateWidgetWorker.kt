/*
 * Refreshes one home-screen weather widget as a WorkManager job. doWork reads the widget id and
 * type name from the input data that schedulePeriodicUpdate in WeatherWidgetProvider writes.
 * updateWidget then loads the widget's weather synchronously, renders it into fresh RemoteViews
 * and pushes a full update. Bad input fails the run, while any load or render error asks
 * WorkManager to retry.
 */
package ru.fenroria.news.lib.weather.presentation.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.fenroria.news.lib.core.CoreApp
import unnamed.WeatherComponent
import unnamed.WidgetType

class UpdateWidgetWorker(private val appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    private fun updateWidget(context: Context, manager: AppWidgetManager, widgetId: Int, widgetType: WidgetType): Result {
        val renderer = widgetType.createViewModel(widgetId)

        val repository = ((context.applicationContext as CoreApp).weatherComponent as WeatherComponent).widgetLoader

        try {
            // blockingGet waits on the worker's background thread, and an error from the load is
            // thrown here and ends in the retry branch.
            val widgetWeather = repository.loadWidget(widgetId, widgetType).blockingGet()
            val views = RemoteViews(context.packageName, widgetType.layoutId)

            renderer.setLoading(false, views)
            renderer.updateRemoteViews(widgetWeather.weather, widgetWeather.config, views, context)

            manager.updateAppWidget(widgetId, views)
            return Result.success()
        } catch (e: Exception) {
            // The retry is delayed by the backoff set when the work was scheduled, which is linear
            // with 15 minutes.
            return Result.retry()
        }
    }

    override fun doWork(): ListenableWorker.Result {
        // The default 0 equals AppWidgetManager.INVALID_APPWIDGET_ID, so a missing id fails below.
        val widgetId = inputData.getInt(WEATHER_WIDGET_ID_KEY, 0)
        val widgetTypeString = inputData.getString(WEATHER_WIDGET_TYPE_KEY)

        return if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID || widgetTypeString.isNullOrEmpty()) {
            Result.failure()
        } else {
            // valueOf needs the exact constant name written by schedulePeriodicUpdate.
            val widgetType = WidgetType.valueOf(widgetTypeString)
            val manager = AppWidgetManager.getInstance(appContext)
            updateWidget(appContext, manager, widgetId, widgetType)
        }
    }

    companion object {
        private const val WEATHER_WIDGET_ID_KEY = "widget_id_key"
        private const val WEATHER_WIDGET_TYPE_KEY = "widget_type_key"
    }
}
