/*
 * Each subclass fixes one widget size through widgetType, and all loading runs in WorkManager.
 * onUpdate and the UPDATE_ACTION broadcast enqueue one-time NewsUpdateWidgetWorker runs carrying
 * the widget id and the type's name. scheduleUpdateWidget keeps one periodic run per widget under
 * the name from workName. onDeleted cancels those named runs and enqueues a single
 * NewsDeleteWidgetWorker for all removed ids. Because scheduling and cancelling both use workName,
 * the two must keep using it together.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import ru.fenroria.news.lib.weather.presentation.appwidget.NewsDeleteWidgetWorker
import ru.fenroria.news.lib.weather.presentation.appwidget.NewsUpdateWidgetWorker
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType
import java.util.concurrent.TimeUnit

/**
 * Base provider of the news widgets: the system's updates and the update button reload a widget
 * through NewsUpdateWidgetWorker, a removed widget's settings go through NewsDeleteWidgetWorker.
 */
abstract class NewsWidgetProvider : AppWidgetProvider() {

    /**
     * Its toString() is what the worker receives as KEY_WIDGET_TYPE.
     */
    abstract val widgetType: NewsWidgetType

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Each id gets its own one-time request.
        appWidgetIds.forEach { updateNow(context, it, widgetType) }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == UPDATE_ACTION) {
            // A broadcast without the extra still enqueues an update, with INVALID_APPWIDGET_ID as
            // the id.
            val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            updateNow(context, widgetId, widgetType)
        } else {
            // Other actions go to AppWidgetProvider's dispatch, which calls onUpdate and
            // onDeleted.
            super.onReceive(context, intent)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        val workManager = WorkManager.getInstance(context.applicationContext)
        // Only the named periodic run is cancelled; one-time updates already enqueued have no name
        // and stay queued.
        appWidgetIds.forEach { workManager.cancelUniqueWork(workName(it)) }
        // The whole array goes to a single worker as one input value.
        workManager.enqueue(OneTimeWorkRequestBuilder<NewsDeleteWidgetWorker>()
            .setInputData(workDataOf(NewsDeleteWidgetWorker.KEY_WIDGET_ID to appWidgetIds))
            .build())
    }

    companion object {
        const val UPDATE_ACTION = "news_widget_update_key"

        /**
         * For example, widget 42 maps to "news_widget_42".
         */
        private fun workName(widgetId: Int) = "news_widget_$widgetId"

        private fun updateNow(context: Context, widgetId: Int, widgetType: NewsWidgetType) {
            // The request is not unique and has no constraints, so two quick taps enqueue two
            // runs, even without a network.
            WorkManager.getInstance(context.applicationContext).enqueue(OneTimeWorkRequestBuilder<NewsUpdateWidgetWorker>()
                .setInputData(workDataOf(
                    NewsUpdateWidgetWorker.KEY_WIDGET_ID to widgetId,
                    NewsUpdateWidgetWorker.KEY_WIDGET_TYPE to widgetType.toString()))
                .build())
        }

        /**
         * Reloads the widget every refreshRate seconds (WorkManager's minimum is 15 minutes),
         * replacing the schedule it had.
         */
        fun scheduleUpdateWidget(context: Context, widgetId: Int, widgetType: NewsWidgetType, refreshRate: Int) {
            // refreshRate is in seconds, so 3600 means hourly. Runs wait for a connected network,
            // and failed runs retry after a linearly growing delay starting at MIN_RETRY_DELAY
            // seconds.
            val request = PeriodicWorkRequestBuilder<NewsUpdateWidgetWorker>(refreshRate.toLong(), TimeUnit.SECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, NewsUpdateWidgetWorker.MIN_RETRY_DELAY, TimeUnit.SECONDS)
                .setInputData(workDataOf(
                    NewsUpdateWidgetWorker.KEY_WIDGET_ID to widgetId,
                    NewsUpdateWidgetWorker.KEY_WIDGET_TYPE to widgetType.toString()))
                .build()
            // With REPLACE, a second call for the same widget cancels the earlier schedule and
            // starts the new one.
            WorkManager.getInstance(context.applicationContext)
                .enqueueUniquePeriodicWork(workName(widgetId), ExistingPeriodicWorkPolicy.REPLACE, request)
        }
    }
}

class NewsWidgetProvider4x1 : NewsWidgetProvider() {
    /**
     * Each size subclass only picks the type that its updates pass to the worker.
     */
    override val widgetType = NewsWidgetType.Widget4x1
}

class NewsWidgetProvider4x2 : NewsWidgetProvider() {
    override val widgetType = NewsWidgetType.Widget4x2
}

class NewsWidgetProvider4x3 : NewsWidgetProvider() {
    override val widgetType = NewsWidgetType.Widget4x3
}
