/*
 * Draws the 4x3 news list widget, on the home screen through RemoteViews and in the configuration
 * preview through a plain ListView. The single-news hooks of NewsWidgetUpdateStrategy are empty
 * here, so only the list hooks do work. updateListWidgetUI passes the list to
 * NewsListWidgetService4x3 in the service intent, sets one click template for all rows, and wires
 * the update button to NewsWidgetProvider4x3. notifyAppWidgetViewDataChanged then makes the host
 * ask that service again for the rows of R.id.list.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.updateStrategy

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ListView
import android.widget.RemoteViews
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.provider.NewsWidgetProvider4x3
import ru.fenroria.news.lib.weather.presentation.appwidget.view.NewsListAdapter
import ru.fenroria.news.lib.weather.presentation.appwidget.view.NewsListWidgetService4x3
import unnamed.DateImageUtils
import unnamed.R
import java.util.Date

/**
 * The 4x3 widget: a list of news, its rows made by NewsListWidgetService4x3.
 */
class NewsWidget4x3UpdateStrategy(widgetId: Int) : NewsWidgetUpdateStrategy(widgetId) {

    /**
     * attachWidgetPreview inflates this layout into the preview container, and both list methods
     * expect a ListView with id R.id.list in it.
     */
    override val layoutRes: Int = R.layout.news_widget_4x3

    /**
     * A fixed dimension, the same as the preview container's height, so attachWidgetPreview makes
     * the preview as tall as its container.
     */
    override fun getWidgetHeight(context: Context): Int =
        context.resources.getDimensionPixelSize(R.dimen.widget_preview_container_height)

    /**
     * The screen width less a standard margin on each side, capped at the 4x1 preview width. For
     * example, on a 1080 px screen with a 48 px margin and a 900 px cap, min(984, 900) gives 900.
     * On a 720 px screen, min(624, 900) gives 624.
     */
    override fun getWidgetWidth(context: Context): Int =
        Math.min(DateImageUtils.getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.standard_margin) * 2,
            context.resources.getDimensionPixelSize(R.dimen.widget_4x1_preview_width))

    /**
     * Does nothing for this size, so a call leaves the preview as it was.
     */
    override fun updateWidgetPreview(data: NewsDetailsWidget, config: NewsWidgetConfig, viewGroup: ViewGroup) {
    }

    /**
     * Does nothing for this size, so the RemoteViews keep whatever the list method set.
     */
    override fun updateWidgetUI(data: NewsDetailsWidget, config: NewsWidgetConfig, views: RemoteViews, context: Context) {
    }

    /**
     * Does nothing for this size, so resizing changes no view.
     */
    override fun resizeWidgetUI(size: Double, widgetId: Int, remoteViews: RemoteViews, context: Context) {
    }

    override fun updateListWidgetPreview(data: List<NewsDetailsWidget>, config: NewsWidgetConfig, viewGroup: ViewGroup) {
        // A new adapter on each call replaces the rows the preview showed. The layout must hold
        // R.id.list, or findViewById gives null and the assignment throws.
        viewGroup.findViewById<ListView>(R.id.list).adapter = NewsListAdapter(data)
    }

    /**
     * The rows come from NewsListWidgetService4x3, which gets the list and the widget's type (the
     * key of its cached news); a tap on a row opens the app with the row's news id.
     */
    override fun updateListWidgetUI(data: List<NewsDetailsWidget>, config: NewsWidgetConfig, views: RemoteViews, activity: Context) {
        // The service reads these keys back, so renaming any of them breaks the rows.
        // ArrayList(data) gives putSerializable a Serializable list type.
        val service = Intent(activity, NewsListWidgetService4x3::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID)
            .putExtra("widgetConfig", config.widgetType.toString())
            .putExtra("bundle_item", Bundle().apply { putSerializable("list_news_widget", ArrayList(data)) })
        // A distinct data uri keeps the host from reusing another widget's factory.
        service.data = Uri.parse(service.toUri(Intent.URI_INTENT_SCHEME))
        // The host builds the row factory from this intent, and the data uri set above makes the
        // intent distinct for each widget.
        views.setRemoteAdapter(R.id.list, service)
        // The template itself carries no news id. Each row's fill-in intent must add it, or the
        // tap opens the app with nothing selected.
        val open = Intent().setComponent(ComponentName(activity.packageName, LAUNCHER_ACTIVITY))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // widgetID as the request code gives each widget its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces its extras. The flag must be FLAG_MUTABLE because an
        // immutable template cannot take the rows' fill-in intents.
        views.setPendingIntentTemplate(R.id.list,
            PendingIntent.getActivity(activity, widgetID, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))
        if (config.isUpdateTimeVisible) {
            // The current time in milliseconds, formatted. When the config hides the time, the
            // text view keeps the layout's own text.
            views.setTextViewText(R.id.appwidgetTime, DateImageUtils.formatTime(Date().time))
        }
        // The update button's broadcast goes to the 4x3 provider, keyed by this widget's id.
        setRemoteViewUpdateIcon(views, NewsWidgetProvider4x3::class.java, activity)
    }

    override fun notifyAppWidgetViewDataChanged(widgetId: Int, appWidgetManager: AppWidgetManager) {
        // Uses the widgetId parameter, not the widgetID field. The host then asks the factory for
        // R.id.list's data again.
        appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.list)
    }
}
