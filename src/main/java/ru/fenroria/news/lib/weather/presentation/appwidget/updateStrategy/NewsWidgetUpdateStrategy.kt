package ru.fenroria.news.lib.weather.presentation.appwidget.updateStrategy

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RemoteViews
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType
import ru.fenroria.news.lib.weather.presentation.appwidget.provider.NewsWidgetProvider
import unnamed.DrawableIds2
import unnamed.R

/**
 * Draws one news widget: into its home-screen RemoteViews and into the configuration screen's
 * preview, inflated from the same layout. Each size draws its own views; opening the article and
 * the update button are common.
 */
abstract class NewsWidgetUpdateStrategy(protected val widgetID: Int) {

    abstract val layoutRes: Int

    abstract fun getWidgetHeight(context: Context): Int

    abstract fun getWidgetWidth(context: Context): Int

    abstract fun updateWidgetPreview(data: NewsDetailsWidget, config: NewsWidgetConfig, viewGroup: ViewGroup)

    abstract fun updateWidgetUI(data: NewsDetailsWidget, config: NewsWidgetConfig, views: RemoteViews, context: Context)

    abstract fun resizeWidgetUI(size: Double, widgetId: Int, remoteViews: RemoteViews, context: Context)

    abstract fun updateListWidgetPreview(data: List<NewsDetailsWidget>, config: NewsWidgetConfig, viewGroup: ViewGroup)

    abstract fun updateListWidgetUI(data: List<NewsDetailsWidget>, config: NewsWidgetConfig, views: RemoteViews, activity: Context)

    abstract fun notifyAppWidgetViewDataChanged(widgetId: Int, appWidgetManager: AppWidgetManager)

    /** Puts the widget's layout, at its preview size, into the preview container. */
    fun attachWidgetPreview(container: ViewGroup, widgetType: NewsWidgetType) {
        container.removeAllViews()
        val view = LayoutInflater.from(container.context).inflate(layoutRes, container, false)
        view.layoutParams = view.layoutParams.apply {
            width = getWidgetWidth(container.context)
            height = getWidgetHeight(container.context)
        }
        container.addView(view)
    }

    protected fun setRemoteViewTitle(data: NewsDetailsWidget, views: RemoteViews) {
        views.setTextViewText(R.id.appwidgetTitle, data.title)
    }

    /** A tap on the widget opens the article in the app. */
    protected fun setRemoteViewWidgetClick(data: NewsDetailsWidget, views: RemoteViews, context: Context) {
        val intent = Intent().setComponent(ComponentName(context.packageName, LAUNCHER_ACTIVITY))
            .putExtra(EXTRA_WIDGET_NEWS_ID, data.id)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        views.setOnClickPendingIntent(R.id.widgetContainer,
            PendingIntent.getActivity(context, widgetID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
    }

    /** The update button asks the widget's provider to load the news again. */
    protected fun setRemoteViewUpdateIcon(views: RemoteViews, provider: Class<*>, context: Context) {
        views.setImageViewResource(R.id.appwidgetUpdateIcon, DrawableIds2.ic_update_dark)
        val intent = Intent(context, provider).setAction(NewsWidgetProvider.UPDATE_ACTION)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID)
        views.setOnClickPendingIntent(R.id.appwidgetUpdateIcon,
            PendingIntent.getBroadcast(context, widgetID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
    }

    companion object {
        /** BottomBarNavigationActivity opens the article of this id. */
        const val EXTRA_WIDGET_NEWS_ID = "extra widget news id"
        const val LAUNCHER_ACTIVITY = "ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity"
    }
}
