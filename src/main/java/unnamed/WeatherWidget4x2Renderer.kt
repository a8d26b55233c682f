/*
 * Draws a 4x2 weather widget in two ways: on real views for an in-app preview, and on RemoteViews
 * for the home screen. Both paths fill the same areas (background, current temperature, icon,
 * title, update icon, forecast slots and weather info), using helpers that turn config and data
 * into colors, drawables and bitmaps. applySize picks one of four visibility tiers from screen
 * density and widget width, which controls how many forecast slots and blocks are shown. Both
 * paths require the data to be a WeatherMeasures.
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
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider4x2

/**
 * The six forecast slot ids are passed to the base class in display order.
 */
class WeatherWidget4x2Renderer(widgetType: Int) : WidgetForecastBase(
    widgetType, listOf(*
        arrayOf(
            IdRes.forecast1,
            IdRes.forecast2,
            IdRes.forecast3,
            IdRes.forecast4,
            IdRes.forecast5,
            IdRes.forecast6
        )
    )
) {

    override val layoutId: Int = LayoutRes.weather_widget_4x2

    private fun bindBackground(widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        val rootBlock: FrameLayout = viewGroup.findViewById(IdRes.widgetContainer)

        // getBackgroundColor returns a color resource id, which is resolved to a color int here.
        rootBlock.setBackgroundColor(ContextCompat.getColor(viewGroup.context, getBackgroundColor(widgetConfig)))

        // This must follow setBackgroundColor, which replaces the drawable. Opacity works as
        // transparency: opacity 0 gives alpha 255 (fully opaque), and opacity 55 gives alpha 200.
        rootBlock.background.alpha = 255 - widgetConfig.opacity
    }

    private fun bindCurrentTemperature(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        val bitmap = renderCurrentBitmap(widgetConfig, widgetData, viewGroup.context)
        viewGroup.findViewById<ImageView>(IdRes.currentTemperature).setImageBitmap(bitmap)
    }

    private fun bindForecastIcons(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        val bitmaps = renderForecastBitmaps(widgetConfig, widgetData, viewGroup.context)
        // Bitmap i goes to viewIds[i], so returning more bitmaps than there are ids would throw.
        // Slots without a bitmap keep their previous image.
        bitmaps.indices.forEach { i ->
            val image = viewGroup.findViewById<ImageView>(viewIds[i])
            image.setImageBitmap(bitmaps[i])
        }
    }

    private fun bindWeatherInfo(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        // Throws ClassCastException unless widgetData is a WeatherMeasures. The cast in
        // updateRemoteViews has the same requirement.
        val bitmap = createWeatherInfoBitmap(widgetConfig, widgetData as WeatherMeasures, viewGroup.context)
        viewGroup.findViewById<ImageView>(IdRes.weatherInfoBlock).setImageBitmap(bitmap)
    }

    private fun bindIcon(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        // The style from the config decides which drawable set the data's icon code maps into.
        val weatherStyle = iconMapper(widgetConfig)
        viewGroup.findViewById<ImageView>(IdRes.icon).apply {
            setImageDrawable(ContextCompat.getDrawable(viewGroup.context, WeatherIconMapper.getWeatherIcon(widgetData.icon, weatherStyle)))
            // Tint is applied only on the light background with the monochrome icons. Otherwise the filter is
            // cleared so a tint from an earlier bind of this view does not remain.
            if (widgetConfig.isMonochromatic && widgetConfig.isLight) {
                setColorFilter(ContextCompat.getColor(viewGroup.context, ColorRes.widget_text_color_dark), PorterDuff.Mode.SRC_IN)
            } else {
                colorFilter = null
            }
        }
    }

    private fun bindTitle(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        viewGroup.findViewById<TextView>(IdRes.title).apply {
            setTextColor(ContextCompat.getColor(viewGroup.context, getTitleColor(widgetConfig)))
            text = getTitleText(widgetConfig, widgetData, viewGroup.context)
        }
    }

    /**
     * The drawable is always the same; only the SRC_IN tint from getUpdateIconColor changes,
     * replacing its colors while keeping its shape.
     */
    private fun bindUpdateIcon(widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        viewGroup.findViewById<ImageView>(IdRes.updateIcon).apply {
            setImageDrawable(ContextCompat.getDrawable(viewGroup.context, DrawableIds2.ic_update_dark))
            setColorFilter(ContextCompat.getColor(viewGroup.context, getUpdateIconColor(widgetConfig)), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * The smallest tier shows only the compact temperature and icon. Hiding forecastBlock also
     * hides every forecast slot, so the individual slots need no change.
     */
    private fun applySmallVisibility(widgetView: RemoteViews) {
        widgetView.setViewVisibility(IdRes.horizontalCurrentBlock, View.GONE)
        widgetView.setViewVisibility(IdRes.title, View.GONE)
        widgetView.setViewVisibility(IdRes.smallCurrentTemperature, View.VISIBLE)
        widgetView.setViewVisibility(IdRes.smallIcon, View.VISIBLE)

        widgetView.setViewVisibility(IdRes.forecastBlock, View.GONE)
        widgetView.setViewVisibility(IdRes.weatherInfoBlock, View.GONE)
    }

    /**
     * In the tiers, forecast1 to forecast3 are never changed and keep the layout's own visibility.
     * This tier hides slots 4 to 6, leaving three forecast days and no info block.
     */
    private fun applyMediumVisibility(widgetView: RemoteViews) {
        widgetView.setViewVisibility(IdRes.horizontalCurrentBlock, View.VISIBLE)
        widgetView.setViewVisibility(IdRes.title, View.VISIBLE)
        widgetView.setViewVisibility(IdRes.smallCurrentTemperature, View.GONE)
        widgetView.setViewVisibility(IdRes.smallIcon, View.GONE)

        widgetView.setViewVisibility(IdRes.forecastBlock, View.VISIBLE)
        widgetView.setViewVisibility(IdRes.forecast4, View.GONE)
        widgetView.setViewVisibility(IdRes.forecast5, View.GONE)
        widgetView.setViewVisibility(IdRes.forecast6, View.GONE)
        widgetView.setViewVisibility(IdRes.weatherInfoBlock, View.GONE)
    }

    /**
     * Four forecast slots plus the weather info block are shown.
     */
    private fun applyLargeVisibility(widgetView: RemoteViews) {
        widgetView.setViewVisibility(IdRes.horizontalCurrentBlock, View.VISIBLE)
        widgetView.setViewVisibility(IdRes.title, View.VISIBLE)
        widgetView.setViewVisibility(IdRes.smallCurrentTemperature, View.GONE)
        widgetView.setViewVisibility(IdRes.smallIcon, View.GONE)

        widgetView.setViewVisibility(IdRes.forecastBlock, View.VISIBLE)
        widgetView.setViewVisibility(IdRes.forecast4, View.VISIBLE)
        widgetView.setViewVisibility(IdRes.forecast5, View.GONE)
        widgetView.setViewVisibility(IdRes.forecast6, View.GONE)
        widgetView.setViewVisibility(IdRes.weatherInfoBlock, View.VISIBLE)
    }

    /**
     * All six forecast slots and the info block are shown.
     */
    private fun applyFullVisibility(widgetView: RemoteViews) {
        widgetView.setViewVisibility(IdRes.horizontalCurrentBlock, View.VISIBLE)
        widgetView.setViewVisibility(IdRes.title, View.VISIBLE)
        widgetView.setViewVisibility(IdRes.smallCurrentTemperature, View.GONE)
        widgetView.setViewVisibility(IdRes.smallIcon, View.GONE)

        widgetView.setViewVisibility(IdRes.forecastBlock, View.VISIBLE)
        widgetView.setViewVisibility(IdRes.forecast4, View.VISIBLE)
        widgetView.setViewVisibility(IdRes.forecast5, View.VISIBLE)
        widgetView.setViewVisibility(IdRes.forecast6, View.VISIBLE)
        widgetView.setViewVisibility(IdRes.weatherInfoBlock, View.VISIBLE)
    }

    /**
     * The preview binds straight onto inflated views and applies no size tier, so every block
     * keeps the layout's visibility.
     */
    override fun renderPreview(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        bindBackground(widgetConfig, viewGroup)
        bindCurrentTemperature(widgetData, widgetConfig, viewGroup)
        bindTitle(widgetData, widgetConfig, viewGroup)
        bindUpdateIcon(widgetConfig, viewGroup)
        bindIcon(widgetData, widgetConfig, viewGroup)
        bindForecastIcons(widgetData, widgetConfig, viewGroup)
        bindWeatherInfo(widgetData, widgetConfig, viewGroup)
    }

    /**
     * The 4x2 provider class is passed to the update action binding so the action targets this
     * widget's provider.
     */
    override fun updateRemoteViews(
        widgetData: WeatherInfo2,
        widgetConfig: WidgetConfig,
        remoteViews: RemoteViews,
        context: Context
    ) {
        applyBackground(widgetConfig, remoteViews, context)
        bindRemoteTemperature(widgetData, widgetConfig, remoteViews, context)
        bindRemoteIcon(widgetData, widgetConfig, remoteViews, context)
        bindRemoteUpdateAction(widgetConfig, remoteViews, WeatherWidgetProvider4x2::class.java, context)
        bindRemoteTitle(widgetData, widgetConfig, remoteViews, context)
        bindBitmaps(widgetData, widgetConfig, remoteViews, context)
        bindRemoteUpdateIcon(widgetConfig, remoteViews, context)
        bindRemoteWeatherInfo(widgetConfig, widgetData as WeatherMeasures, remoteViews, context)
    }

    /**
     * The result is the screen width minus a standard margin on each side, capped by a fixed
     * dimension. For example, a 1080 px screen with 48 px margins gives 984, which a 900 px
     * dimension caps to 900.
     */
    override fun getPreviewWidth(context: Context): Int {
        val screenWidth = ScreenUtils.getScreenWidth(context)
        return minOf(
            screenWidth - context.resources.getDimensionPixelSize(DimenRes.standard_margin) * 2,
            context.resources.getDimensionPixelSize(DimenRes.widget_4x1_preview_width)
        )
    }

    override fun getPreviewHeight(context: Context): Int {
        return context.resources.getDimensionPixelSize(DimenRes.widget_preview_4x2_height)
    }

    /**
     * Tiers are checked from largest down, and each needs both its density and width. Density 2.0
     * at 200 dp fails full on width and gets large. Density 1.0 at 300 dp gets medium. Density
     * 0.75 is always small.
     */
    override fun applySize(density: Double, widthDp: Int, remoteViews: RemoteViews, context: Context) {
        when {
            density >= 2.0 && widthDp >= 250 -> applyFullVisibility(remoteViews)

            density >= 1.5 && widthDp >= 180 -> applyLargeVisibility(remoteViews)

            density >= 1.0 && widthDp >= 100 -> applyMediumVisibility(remoteViews)
            else -> applySmallVisibility(remoteViews)
        }
    }
}
