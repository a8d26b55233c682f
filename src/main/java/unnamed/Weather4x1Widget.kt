/*
 * Draws a 4x1 weather widget in two ways: as a preview by setting views in an inflated ViewGroup,
 * and as the home-screen widget through RemoteViews filled by base-class bind helpers. The three
 * forecast slot ids go to the base class as viewIds, and preview bitmap i goes into slot i.
 * applySize picks one of four layouts by toggling the same seven views by size and width. The
 * preview takes its height from a dimension resource and its width from the screen width, capped
 * by a resource.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlin.math.min
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider4x1

class Weather4x1Widget(widgetId: Int) : WidgetForecastBase(
    widgetId,
    listOf(IdRes3.forecastFirst, IdRes3.forecastSecond, IdRes3.forecastThird)
) {

    override val layoutId: Int = LayoutRes2.weather_widget_4x1

    private fun drawBackground(widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        val widgetContainer = viewGroup.findViewById<FrameLayout>(IdRes3.widgetContainer)
        val bgDrawable: Int = getBackgroundColor(widgetConfig)
        widgetContainer.setBackgroundColor(
            ContextCompat.getColor(
                viewGroup.context,
                bgDrawable
            )
        )
        // A larger opacity value gives a more transparent background: 0 gives alpha 255, and 100
        // gives 155. Alpha is set after the color, on the drawable that setBackgroundColor leaves,
        // so the color call cannot undo it.
        widgetContainer.background.alpha = 255 - widgetConfig.opacity
    }

    private fun drawCurrentTemperature(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        val context = viewGroup.context
        // The temperature is shown as a bitmap drawn by the base class, not as text.
        val currentTemperatureBitmap: Bitmap = renderCurrentBitmap(widgetConfig, widgetData, context)
        val temperatureView = viewGroup.findViewById<ImageView>(IdRes3.currentTemperature)
        temperatureView.setImageBitmap(currentTemperatureBitmap)
    }

    private fun drawForecastIcons(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        val context = viewGroup.context
        val forecastBitmaps: List<Bitmap> = renderForecastBitmaps(widgetConfig, widgetData, context)
        // The loop runs over the bitmaps, not the slots, so the number of slots filled follows how
        // many bitmaps were rendered.
        for (i in forecastBitmaps.indices) {
            val forecastView = viewGroup.findViewById<ImageView>(viewIds[i])
            forecastView.setImageBitmap(forecastBitmaps[i])
        }
    }

    private fun drawWeatherIcon(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        val codeMapper = iconMapper(widgetConfig)
        val weatherIconView = viewGroup.findViewById<ImageView>(IdRes3.icon)
        // The icon code from the data becomes a drawable id through the mapper that the config
        // selects.
        val weatherIcon = WeatherIconMapper.getWeatherIcon(widgetData.icon, codeMapper)
        weatherIconView.setImageDrawable(ContextCompat.getDrawable(viewGroup.context, weatherIcon))
        // The tint applies only when the monochrome icons and the light background are both set.
        // Otherwise the filter is cleared, so a tint from an earlier draw does not remain.
        if (widgetConfig.isMonochromatic && widgetConfig.isLight) {
            weatherIconView.setColorFilter(
                ContextCompat.getColor(viewGroup.context, ColorRes.widget_text_color_dark),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            weatherIconView.setColorFilter(null)
        }
    }

    private fun drawTitle(weatherInfo: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        val title = viewGroup.findViewById<TextView>(IdRes3.title)
        title.setTextColor(ContextCompat.getColor(viewGroup.context, getTitleColor(widgetConfig)))
        title.text = getTitleText(widgetConfig, weatherInfo, viewGroup.context)
    }

    private fun drawUpdateIcon(widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        val updateIconView = viewGroup.findViewById<ImageView>(IdRes3.updateIcon)
        // The dark drawable is always used; the SRC_IN tint below replaces its colors and keeps
        // only its shape, so getUpdateIconColor alone sets the visible color.
        updateIconView.setImageDrawable(
            ContextCompat.getDrawable(viewGroup.context, DrawableIds2.ic_update_dark)
        )
        updateIconView.setColorFilter(
            ContextCompat.getColor(viewGroup.context, getUpdateIconColor(widgetConfig)),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Small layout: only the small temperature and small icon are visible. Each show method sets
     * all seven views, so it fully overrides whatever an earlier call left.
     */
    private fun showSmallLayout(views: RemoteViews) {
        views.setViewVisibility(IdRes3.forecastFirst, View.GONE)
        views.setViewVisibility(IdRes3.forecastSecond, View.GONE)
        views.setViewVisibility(IdRes3.forecastThird, View.GONE)
        views.setViewVisibility(IdRes3.horizontalCurrentBlock, View.GONE)
        views.setViewVisibility(IdRes3.title, View.GONE)
        views.setViewVisibility(IdRes3.smallCurrentTemperature, View.VISIBLE)
        views.setViewVisibility(IdRes3.smallIcon, View.VISIBLE)
    }

    /**
     * The current block and title are shown with no forecast slots.
     */
    private fun showHorizontalLayout(views: RemoteViews) {
        views.setViewVisibility(IdRes3.forecastFirst, View.GONE)
        views.setViewVisibility(IdRes3.forecastSecond, View.GONE)
        views.setViewVisibility(IdRes3.forecastThird, View.GONE)
        views.setViewVisibility(IdRes3.horizontalCurrentBlock, View.VISIBLE)
        views.setViewVisibility(IdRes3.title, View.VISIBLE)
        views.setViewVisibility(IdRes3.smallCurrentTemperature, View.GONE)
        views.setViewVisibility(IdRes3.smallIcon, View.GONE)
    }

    /**
     * Two forecast slots are shown; the third stays hidden.
     */
    private fun showTwoForecasts(views: RemoteViews) {
        views.setViewVisibility(IdRes3.forecastFirst, View.VISIBLE)
        views.setViewVisibility(IdRes3.forecastSecond, View.VISIBLE)
        views.setViewVisibility(IdRes3.forecastThird, View.GONE)
        views.setViewVisibility(IdRes3.horizontalCurrentBlock, View.VISIBLE)
        views.setViewVisibility(IdRes3.title, View.VISIBLE)
        views.setViewVisibility(IdRes3.smallCurrentTemperature, View.GONE)
        views.setViewVisibility(IdRes3.smallIcon, View.GONE)
    }

    private fun showThreeForecasts(views: RemoteViews) {
        views.setViewVisibility(IdRes3.forecastFirst, View.VISIBLE)
        views.setViewVisibility(IdRes3.forecastSecond, View.VISIBLE)
        views.setViewVisibility(IdRes3.forecastThird, View.VISIBLE)
        views.setViewVisibility(IdRes3.horizontalCurrentBlock, View.VISIBLE)
        views.setViewVisibility(IdRes3.title, View.VISIBLE)
        views.setViewVisibility(IdRes3.smallCurrentTemperature, View.GONE)
        views.setViewVisibility(IdRes3.smallIcon, View.GONE)
    }

    /**
     * The preview gets no size-based visibility, so every view keeps its visibility from the
     * layout.
     */
    override fun renderPreview(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        drawBackground(widgetConfig, viewGroup)
        drawCurrentTemperature(widgetData, widgetConfig, viewGroup)
        drawTitle(widgetData, widgetConfig, viewGroup)
        drawUpdateIcon(widgetConfig, viewGroup)
        drawWeatherIcon(widgetData, widgetConfig, viewGroup)
        drawForecastIcons(widgetData, widgetConfig, viewGroup)
    }

    override fun updateRemoteViews(
        widgetData: WeatherInfo2,
        widgetConfig: WidgetConfig,
        remoteViews: RemoteViews,
        context: Context
    ) {
        // RemoteViews counterpart of renderPreview; visibility is left to applySize, which this
        // method does not call.
        bindRemoteUpdateIcon(widgetConfig, remoteViews, context)
        bindRemoteTitle(widgetData, widgetConfig, remoteViews, context)
        bindRemoteTemperature(widgetData, widgetConfig, remoteViews, context)
        bindRemoteUpdateAction(
            widgetConfig,
            remoteViews,
            WeatherWidgetProvider4x1::class.java,
            context
        )
        bindRemoteIcon(widgetData, widgetConfig, remoteViews, context)
        bindBitmaps(widgetData, widgetConfig, remoteViews, context)
        applyBackground(widgetConfig, remoteViews, context)
    }

    override fun getPreviewHeight(context: Context): Int {
        return context.resources.getDimensionPixelSize(DimenRes.widget_preview_height)
    }

    override fun getPreviewWidth(context: Context): Int {
        // For example, a 1080 px screen with a 16 px standard margin leaves 1048, and the result
        // is the smaller of that and widget_4x1_preview_width.
        val screenWidth = DateImageUtils.getScreenWidth(context) - context.resources
            .getDimensionPixelSize(DimenRes.standard_margin) * 2
        return min(
            screenWidth,
            context.resources.getDimensionPixelSize(DimenRes.widget_4x1_preview_width)
        )
    }

    /**
     * Cases run from largest to smallest and each needs both limits, so width can push a large
     * size down: size 4.0 with width 200 fails the first case and shows two forecasts. Size 3.0
     * with width 300 also shows two, and size 1.0 falls to the small layout.
     */
    override fun applySize(size: Double, width: Int, remoteViews: RemoteViews, context: Context) {
        when {
            size >= 3.5 && width >= 250 -> showThreeForecasts(remoteViews)
            size >= 2.5 && width >= 180 -> showTwoForecasts(remoteViews)
            size >= 1.5 && width >= 100 -> showHorizontalLayout(remoteViews)
            else -> showSmallLayout(remoteViews)
        }
    }
}
