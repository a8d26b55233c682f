package ru.fenroria.news.lib.weather.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.fenroria.news.lib.core.CoreApp
import unnamed.WeatherComponent

/**
 * Clears stored data for widgets the launcher has removed. The ids arrive as an array under the
 * same key that WeatherWidgetProvider.enqueueDeleteWork writes.
 */
class DeleteWidgetWorker(private val appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    @SuppressLint("CheckResult") // ignore RxJava subscribe check
    private fun deleteWidget(context: Context, ids: IntArray): Result {

        val repository = ((context.applicationContext as CoreApp).weatherComponent as WeatherComponent).widgetConfigInteractor

        for (id in ids) {
            // Each delete is started without waiting for its result. An exception thrown while
            // subscribing, or an error the delete reports later, is dropped so the remaining ids
            // are still processed.
            try {
                repository.delete(id).subscribe({}, {})
            } catch (e: Exception) {
                // ignore
            }
        }

        // Reports success whatever the deletes do, so this work is never retried.
        return ListenableWorker.Result.success()
    }

    override fun doWork(): ListenableWorker.Result {
        val ids = inputData.getIntArray(WEATHER_WIDGET_ID_KEY)

        // A missing or empty id array counts as success: there is nothing to delete.
        return if (ids == null || ids.isEmpty()) {
            Result.success()
        } else {

            deleteWidget(appContext, ids)
        }
    }

    companion object {
        private const val WEATHER_WIDGET_ID_KEY = "widget_id_key"
    }
}
