/*
 * Renders the 2x1 widget on top of WidgetRenderer. The preview uses only the shared preview
 * drawing. The home-screen views get their background, the common views, and the tap actions tied
 * to the 2x1 provider, while applySize switches between the wide and the compact views.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider2x1

/**
 * The 2x1 widget: the city, the current temperature and the weather icon.
 */
class WeatherWidget2x1Renderer(widgetId: Int) : WidgetRenderer(widgetId) {

    override val layoutId: Int = LayoutRes2.weather_widget_2x1

    override fun renderPreview(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        drawCommonPreview(widgetData, widgetConfig, viewGroup)
    }

    override fun updateRemoteViews(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, remoteViews: RemoteViews, context: Context) {
        applyBackground(widgetConfig, remoteViews, context)
        applyCommonViews(widgetData, widgetConfig, remoteViews, context)
        // Passing the 2x1 provider class makes the refresh broadcast go to that provider; bound
        // last, after the views are filled.
        bindRemoteUpdateAction(widgetConfig, remoteViews, WeatherWidgetProvider2x1::class.java, context)
    }

    /**
     * Twice the preview height dimension gives a 2:1 preview; a 100 px height gives a 200 px
     * width.
     */
    override fun getPreviewWidth(context: Context): Int = context.resources.getDimensionPixelSize(DimenRes.widget_preview_height) * 2

    override fun getPreviewHeight(context: Context): Int = context.resources.getDimensionPixelSize(DimenRes.widget_preview_height)

    /** Narrow widgets show only the compact temperature and icon. */
    override fun applySize(density: Double, widthDp: Int, remoteViews: RemoteViews, context: Context) {
        // At 100 dp or more the full block and title show and the small temperature and icon hide;
        // at 90 dp it is the reverse.
        val wide = widthDp >= 100
        remoteViews.setViewVisibility(IdRes.horizontalCurrentBlock, if (wide) View.VISIBLE else View.GONE)
        remoteViews.setViewVisibility(IdRes.title, if (wide) View.VISIBLE else View.GONE)
        remoteViews.setViewVisibility(IdRes.smallCurrentTemperature, if (wide) View.GONE else View.VISIBLE)
        remoteViews.setViewVisibility(IdRes.smallIcon, if (wide) View.GONE else View.VISIBLE)
    }
}
