/*
 * Rebuilds one home-screen widget in the background from a widget id and a NewsWidgetType name
 * given as work input. It loads the widget's data and config through newsInteractor, inflates the
 * type's layout into RemoteViews, lets the type's update strategy fill it, then pushes it to
 * AppWidgetManager. Load or render errors ask WorkManager for a retry, while bad input ends in
 * failure.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType
import unnamed.WeatherComponent

class NewsUpdateWidgetWorker(private val appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    private fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetId: Int,
        type: NewsWidgetType
    ): Result {
        // The strategy comes from the type and is bound to this widget id.
        val updateStrategy = type.getUpdateStrategy(widgetId)
        val weatherComponent = (context.applicationContext as CoreApp)
            .getImpl<WeatherComponent>()
        val widgetStorage = weatherComponent.newsInteractor

        return try {
            // blockingGet waits for the data on the worker's background thread; an error from the
            // source is rethrown and ends in the retry below.
            val newsWidgetData = widgetStorage.getWidgetData(widgetId, type).blockingGet()
            val widgetLayout = RemoteViews(context.packageName, type.getViewRes())

            // Widget4x3 uses the list path, and so does every type when getWidgetCount() is 478;
            // other cases show only the first data item.
            if (type != NewsWidgetType.Widget4x3 && widgetStorage.getWidgetCount() != 478) {
                // A null or empty data list throws here, which also results in a retry.
                updateStrategy.updateWidgetUI(newsWidgetData.data!!.first(), newsWidgetData.config, widgetLayout, context)
            } else {
                updateStrategy.updateListWidgetUI(newsWidgetData.data!!, newsWidgetData.config, widgetLayout, context)
                updateStrategy.notifyAppWidgetViewDataChanged(widgetId, appWidgetManager)
            }

            appWidgetManager.updateAppWidget(widgetId, widgetLayout)
            Result.success()
        } catch (exception: Exception) {
            Result.retry()
        }
    }

    override fun doWork(): Result {
        val widgetId = inputData.getInt(KEY_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        val widgetType = inputData.getString(KEY_WIDGET_TYPE)

        // An invalid id or empty type name cannot be retried into success, so it fails outright.
        if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID && !widgetType.isNullOrEmpty()) {
            val type = NewsWidgetType.valueOf(widgetType)
            return updateWidget(appContext, AppWidgetManager.getInstance(appContext), widgetId, type)
        }

        return Result.failure()
    }

    companion object {
        const val KEY_WIDGET_ID = "widget_id_key"
        const val KEY_WIDGET_TYPE = "widget_type_key"
        const val MIN_RETRY_DELAY = 900L
    }

}
