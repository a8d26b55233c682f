/*
 * Fills the larger news widget from one news item, both for an in-app preview ViewGroup and for
 * home-screen RemoteViews. Each entry point calls a fixed run of setters that look up views by id
 * and write the image, title, update time, comment count and view count. Images are requested
 * through a resized URL capped at the screen width and loaded with Glide, straight into the
 * ImageView for the preview, or as a bitmap into AppWidgetImageTarget for the widget. The remote
 * path adds click handling and an update icon wired to NewsWidgetProvider4x2. The list, resize and
 * notify overrides contain no statements.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.updateStrategy

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import java.util.Date

import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.provider.NewsWidgetProvider4x2

import unnamed.AppWidgetImageTarget
import unnamed.DateImageUtils
import unnamed.R
import unnamed.ViewUtils

class NewsWidget4x2UpdateStrategy (widgetId:Int) : NewsWidgetUpdateStrategy(widgetId) {

    override val layoutRes: Int = R.layout.new_widget_4x2

    /**
     * Height uses the 4x2-specific preview dimension, which is what sets this layout's preview
     * apart in size from the single-row strategy.
     */
    override fun getWidgetHeight(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.widget_preview_4x2_height)
    }

    /**
     * Width takes the minimum of the screen width less two standard margins and
     * widget_4x1_preview_width. With a 720 px screen, 16 px margins and a 900 px preview width,
     * the result is 688.
     */
    override fun getWidgetWidth(context: Context): Int {
        return Math.min(DateImageUtils.getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.standard_margin) * 2,
                context.resources.getDimensionPixelSize(R.dimen.widget_4x1_preview_width))
    }

    override fun updateWidgetPreview(widgetData: NewsDetailsWidget, widgetConfig: NewsWidgetConfig,
                                     viewGroup: ViewGroup) {
        setImage(widgetData, viewGroup)
        setTitle(widgetData, viewGroup)
        setTime(widgetConfig, viewGroup)
        setIconUpdate(viewGroup)
        setComments(widgetData, viewGroup)
        setViews(widgetData, viewGroup)
    }

    /**
     * Each RemoteViews setter records its own actions on the same object. The finished RemoteViews
     * carries all of them to wherever the caller applies it.
     */
    override fun updateWidgetUI(widgetData: NewsDetailsWidget, widgetConfig: NewsWidgetConfig,
                                remoteViews: RemoteViews,
                                context: Context) {
        setRemoveViewImage(widgetData, remoteViews, context)
        setRemoteViewTitle(widgetData, remoteViews)
        setRemoteViewTime(widgetConfig, remoteViews)
        setRemoteViewComments(widgetData, remoteViews)
        setRemoteViewViews(widgetData, remoteViews)
        setRemoteViewWidgetClick(widgetData, remoteViews, context)
        setRemoteViewUpdateIcon(remoteViews, NewsWidgetProvider4x2::class.java, context)
    }

    override fun resizeWidgetUI(size: Double,
                                widgetId: Int,
                                remoteViews: RemoteViews,
                                context: Context) {
    }

    override fun updateListWidgetPreview(widgetData: List<NewsDetailsWidget>, widgetConfig: NewsWidgetConfig,
                                         viewGroup: ViewGroup) {

    }

    override fun updateListWidgetUI(list: List<NewsDetailsWidget>, widgetConfig: NewsWidgetConfig,
                                    views: RemoteViews,
                                    requireContext: Context) {
    }

    override fun notifyAppWidgetViewDataChanged(context: Int, appWidgetManager: AppWidgetManager) {

    }

    /**
     * The URL is resized against the preview view's own context screen width before Glide binds
     * the result into the ImageView.
     */
    private fun setImage(widgetData: NewsDetailsWidget, layout: ViewGroup) {
        val ivImage = layout.findViewById<ImageView>(R.id.appwidgetImage)
        val imageURl = widgetData.imageUrl
        val resizedUrl = DateImageUtils.getResizedUrl(PageRequest(imageURl, limit = DateImageUtils.getScreenWidth(ivImage.context)))
        Glide.with(ivImage.context)
                .load(resizedUrl)
                .into(ivImage)
    }

    /**
     * The Glide request is bound to the application context and to AppWidgetImageTarget carrying
     * widgetID. The bitmap therefore lands on this widget's RemoteViews after the load finishes.
     */
    private fun setRemoveViewImage(widgetData: NewsDetailsWidget, views: RemoteViews, context: Context) {
        val viewId = R.id.appwidgetImage
        val awt = AppWidgetImageTarget(context, viewId, views,
                widgetID)
        val imageURl = widgetData.imageUrl
        val resizedUrl = DateImageUtils.getResizedUrl(
                PageRequest(imageURl, limit = DateImageUtils.getScreenWidth(context)))

        Glide.with(context.applicationContext)
                .asBitmap()
                .load(resizedUrl)
                .into(awt)

        // This runs before the asynchronous load completes, so the image slot is visible even
        // while the bitmap is still pending.
        views.setViewVisibility(viewId, View.VISIBLE)
    }


    private fun setTitle(widgetData: NewsDetailsWidget, layout: ViewGroup) {
        val textView = layout.findViewById<TextView>(R.id.appwidgetTitle)
        textView.text = widgetData.title
    }

    /**
     * The shown time is the moment this method runs. Hiding it goes through ViewUtils.hide rather
     * than setting visibility directly.
     */
    private fun setTime(widgetConfig: NewsWidgetConfig, layout: ViewGroup) {
        val appwidgetTime = layout.findViewById<TextView>(R.id.appwidgetTime)
        if (widgetConfig.isUpdateTimeVisible) {
            appwidgetTime.text = DateImageUtils.formatTime(Date().time)
            ViewUtils.show(appwidgetTime)
        } else {
            ViewUtils.hide(appwidgetTime)
        }
    }

    private fun setRemoteViewTime(widgetConfig: NewsWidgetConfig, views: RemoteViews) {
        if (widgetConfig.isUpdateTimeVisible) {
            views.setTextViewText(R.id.appwidgetTime, DateImageUtils.formatTime(Date().time))
            views.setViewVisibility(R.id.appwidgetTime, View.VISIBLE)
        } else {
            views.setViewVisibility(R.id.appwidgetTime, View.GONE)
        }
    }

    /**
     * The preview always uses the dark update icon drawable.
     */
    private fun setIconUpdate(layout: ViewGroup) {
        val appwidgetUpdateIcon = layout.findViewById<ImageView>(R.id.appwidgetUpdateIcon)
        appwidgetUpdateIcon.setImageDrawable(ContextCompat.getDrawable(layout.context, R.drawable.ic_update_dark))
    }

    /**
     * A count whose text is "0" removes both the number and the comments icon. Any other value
     * sets only the number visible and writes it.
     */
    private fun setComments(widgetData: NewsDetailsWidget, layout: ViewGroup) {
        val tvComments = layout.findViewById<TextView>(R.id.appwidgetComments)
        val ivComments = layout.findViewById<ImageView>(R.id.appwidgetImageComments)
        val mComments: CharSequence = widgetData.commentsCount.toString()
        if (!mComments.isEmpty() && mComments != "0") {
            tvComments.visibility = View.VISIBLE
            tvComments.text = mComments
        } else {
            tvComments.visibility = View.GONE
            ivComments.visibility = View.GONE
        }

    }

    /**
     * Public in this class, unlike the 4x1 strategy. A nonzero count only sets the text; a "0"
     * count sets both views to GONE.
     */
    fun setRemoteViewComments(widgetData: NewsDetailsWidget, remoteViews: RemoteViews) {
        val mComments: CharSequence = widgetData.commentsCount.toString()
        if (!mComments.isEmpty() && mComments != "0") {
            remoteViews.setTextViewText(R.id.appwidgetComments, mComments)
        } else {
            remoteViews.setViewVisibility(R.id.appwidgetImageComments, View.GONE)
            remoteViews.setViewVisibility(R.id.appwidgetComments, View.GONE)
        }
    }

    /**
     * Works like setComments for views: "0" hides the number and icon, and anything else shows the
     * number.
     */
    private fun setViews(widgetData: NewsDetailsWidget, layout: ViewGroup) {
        val tvViews = layout.findViewById<TextView>(R.id.appwidgetViews)
        val ivViews = layout.findViewById<ImageView>(R.id.appwidgetImageViews)
        val mViews: CharSequence = widgetData.viewsCount.toString()
        if (!mViews.isEmpty() && mViews != "0") {
            tvViews.visibility = View.VISIBLE
            tvViews.text = mViews
        } else {
            tvViews.visibility = View.GONE
            ivViews.visibility = View.GONE
        }
    }

    /**
     * RemoteViews form of setViews. Only the "0" case changes visibility, hiding both the count
     * and its icon.
     */
    fun setRemoteViewViews(widgetData: NewsDetailsWidget, remoteViews: RemoteViews) {
        val mViews: CharSequence = widgetData.viewsCount.toString()
        if (!mViews.isEmpty() && mViews != "0") {
            remoteViews.setTextViewText(R.id.appwidgetViews, mViews)
        } else {
            remoteViews.setViewVisibility(R.id.appwidgetImageViews, View.GONE)
            remoteViews.setViewVisibility(R.id.appwidgetViews, View.GONE)
        }
    }
}
