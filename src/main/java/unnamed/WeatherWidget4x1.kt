/*
 * Draws a 4x1 weather widget in two ways. renderPreview paints a live ViewGroup, and
 * updateRemoteViews fills the RemoteViews of a placed widget. Both read the same WeatherInfo2 data
 * and WidgetConfig and cover the same parts: background, current temperature, title, condition
 * icon, update icon and info block. Colors, text and bitmaps come from helpers inherited from
 * WidgetRenderer. Both paths also require widgetData to be a WeatherMeasures. applySize picks one
 * of three visibility sets from the widget's cols and rows.
 */
package unnamed

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider4x1Info

internal class WeatherWidget4x1(widgetType: Int) : WidgetRenderer(widgetType) {

    override val layoutId: Int = WidgetLayouts.weather_widget_4x1_info

    override fun renderPreview(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        applyBackground(widgetConfig, viewGroup)
        applyCurrentTemperature(widgetData, widgetConfig, viewGroup)
        applyTitle(widgetData, widgetConfig, viewGroup)
        applyUpdateIcon(widgetConfig, viewGroup)
        applyIcon(widgetData, widgetConfig, viewGroup)
        applyWeatherInfo(widgetData, widgetConfig, viewGroup)
    }

    private fun applyCurrentTemperature(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        viewGroup.findViewById<ImageView>(WidgetIds.currentTemperature).apply {
            // The current temperature is shown as a bitmap in an ImageView, not as text.
            setImageBitmap(renderCurrentBitmap(widgetConfig, widgetData, viewGroup.context))
        }
    }

    private fun applyWeatherInfo(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        viewGroup.findViewById<ImageView>(WidgetIds.weatherInfoBlock).apply {
            // The info block also casts widgetData to WeatherMeasures, so the preview needs that
            // type too.
            setImageBitmap(createWeatherInfoBitmap(widgetConfig, widgetData as WeatherMeasures, viewGroup.context))
        }
    }

    private fun applyUpdateIcon(widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        viewGroup.findViewById<ImageView>(WidgetIds.updateIcon).apply {
            setImageDrawable(ContextCompat.getDrawable(viewGroup.context, R.drawable.ic_update_dark))
            // SRC_IN keeps the drawable's shape and replaces its color, so the fixed dark icon
            // takes whatever color getUpdateIconColor picks.
            setColorFilter(ContextCompat.getColor(viewGroup.context, getUpdateIconColor(widgetConfig)), PorterDuff.Mode.SRC_IN)
        }

    }

    private fun applyTitle(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        viewGroup.findViewById<TextView>(WidgetIds.title).apply {
            setTextColor(ContextCompat.getColor(viewGroup.context, getTitleColor(widgetConfig)))
            text = getTitleText(widgetConfig, widgetData, viewGroup.context)
        }
    }

    private fun applyIcon(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        // iconMapper's result is passed to getWeatherIcon to choose the drawable variant.
        val intWidgetAlpha = iconMapper(widgetConfig)
        viewGroup.findViewById<ImageView>(WidgetIds.icon).apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    viewGroup.context,
                    WeatherIconMapper.getWeatherIcon(widgetData.icon, intWidgetAlpha)
                )
            )
            // Only the light and monochromatic combination is tinted dark. Every other case clears
            // the filter, so the icon shows the drawable's own colors.
            if (widgetConfig.isLight && widgetConfig.isMonochromatic) {
                 setColorFilter(
                     ContextCompat.getColor(
                         viewGroup.context,
                         ColorIds.widget_text_color_dark
                     ), PorterDuff.Mode.SRC_IN
                 )
            } else {
                setColorFilter(null)
            }
        }
    }

    private fun applyBackground(widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        viewGroup.findViewById<FrameLayout>(WidgetIds.widgetContainer).apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    viewGroup.context,
                    getBackgroundColor(widgetConfig)
                )
            )
            background.apply {
                 // Opacity is inverted into alpha and is expected in 0..255. For example, opacity
                 // 0 gives alpha 255, fully opaque; 64 gives 191; and 255 gives 0, fully
                 // transparent.
                 setAlpha(255 - widgetConfig.opacity)
            }
        }
    }

    override fun updateRemoteViews(widgetData: WeatherInfo2,
                              widgetConfig: WidgetConfig,
                              remoteViews: RemoteViews,
                              context: Context) {

        // Uses the RemoteViews overloads of the same steps, because a placed widget can only be
        // changed through RemoteViews calls.
        applyBackground(widgetConfig, remoteViews, context)
        bindRemoteTemperature(widgetData, widgetConfig, remoteViews, context)
        bindRemoteTitle(widgetData, widgetConfig, remoteViews, context)
        bindRemoteUpdateAction(widgetConfig, remoteViews, WeatherWidgetProvider4x1Info::class.java, context)
        bindRemoteIcon(widgetData, widgetConfig, remoteViews, context)
        bindRemoteUpdateIcon(widgetConfig, remoteViews, context)
        // Has the same WeatherMeasures cast as the preview, and it throws for other types.
        bindRemoteWeatherInfo(widgetConfig, widgetData as WeatherMeasures, remoteViews, context)

    }

    /**
     * Returns the same value as layoutId.
     */
    fun resolveLayoutId(): Int = layoutId

    override fun getPreviewHeight(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.widget_preview_height)

    /**
     * Takes the smaller of two widths: the screen width minus a standard margin on each side, and
     * the fixed 4x1 preview width. For example, a 1080 px screen, a 48 px margin and a 1200 px
     * preview width give min(984, 1200) = 984.
     */
    override fun getPreviewWidth(context: Context): Int = minOf(
        getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.standard_margin) * 2,
        context.resources.getDimensionPixelSize(R.dimen.widget_4x1_preview_width)
    )

    /**
     * Both limits of a branch must hold. For example, cols 3.0 with rows 250 is large. Cols 3.0
     * with rows 150 misses the rows limit and is medium, and so is cols 2.0 with rows 300. Cols
     * 1.0 with any rows is small.
     */
    override fun applySize(cols: Double, rows: Int, remoteViews: RemoteViews, context: Context) {
        when {
            cols >= 2.5 && rows >= 200 -> showLargeLayout(remoteViews)
            cols >= 1.5 && rows >= 100 -> showMediumLayout(remoteViews)
            else -> showSmallLayout(remoteViews)
        }
    }

    /**
     * Each layout method sets all five views, so changing size never leaves a visibility from the
     * previous layout. Small swaps the horizontal block and title for the small temperature and
     * icon.
     */
    private fun showSmallLayout(views: RemoteViews) {
        views.setViewVisibility(WidgetIds.horizontalCurrentBlock, View.GONE)
        views.setViewVisibility(WidgetIds.title, View.GONE)
        views.setViewVisibility(WidgetIds.smallCurrentTemperature, View.VISIBLE)
        views.setViewVisibility(WidgetIds.smallIcon, View.VISIBLE)
        views.setViewVisibility(WidgetIds.weatherInfoBlock, View.GONE)
    }

    private fun showMediumLayout(views: RemoteViews) {
        views.setViewVisibility(WidgetIds.horizontalCurrentBlock, View.VISIBLE)
        views.setViewVisibility(WidgetIds.title, View.VISIBLE)
        views.setViewVisibility(WidgetIds.smallCurrentTemperature, View.GONE)
        views.setViewVisibility(WidgetIds.smallIcon, View.GONE)
        views.setViewVisibility(WidgetIds.weatherInfoBlock, View.GONE)
    }

    /**
     * Differs from the medium layout only in showing weatherInfoBlock.
     */
    private fun showLargeLayout(views: RemoteViews) {
        views.setViewVisibility(WidgetIds.horizontalCurrentBlock, View.VISIBLE)
        views.setViewVisibility(WidgetIds.title, View.VISIBLE)
        views.setViewVisibility(WidgetIds.smallCurrentTemperature, View.GONE)
        views.setViewVisibility(WidgetIds.smallIcon, View.GONE)
        views.setViewVisibility(WidgetIds.weatherInfoBlock, View.VISIBLE)
    }

}
