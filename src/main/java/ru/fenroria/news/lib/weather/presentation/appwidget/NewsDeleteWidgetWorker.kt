/*
 * Deletes stored widget records for the widget ids passed in the work input, one blocking call per
 * id, and reports success whatever the outcome of each deletion.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.fenroria.news.lib.core.CoreApp
import unnamed.WeatherComponent

class NewsDeleteWidgetWorker(private val appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    @SuppressLint("CheckResult")
    private fun deleteWidget(context: Context, ids: IntArray): Result {

        // Assumes the application object is a CoreApp; otherwise the cast throws
        // ClassCastException.
        val weatherComponent = (context.applicationContext as CoreApp)
            .getImpl<WeatherComponent>()
        val storage = weatherComponent.newsInteractor
        ids.forEach { widgetId ->
            try {
                storage.deleteWidget(widgetId).blockingGet()
            } catch (e: Exception) {
                // a widget that fails to be removed is skipped
            }
        }
        // Success even when every deletion failed, so WorkManager never retries this work.
        return Result.success()
    }

    override fun doWork(): Result {
        val ids = inputData.getIntArray(KEY_WIDGET_ID)
        // A missing or empty id array leaves nothing to delete.
        if (ids == null || ids.isEmpty()) {
            return Result.success()
        }
        return deleteWidget(appContext, ids)
    }

    companion object {
        const val KEY_WIDGET_ID = "widget_id_key"
    }

}
