package unnamed

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import androidx.core.content.ContextCompat

/**
 * Draws one weather widget: into its home-screen RemoteViews and, for the configuration screen,
 * into a preview inflated from the same layout. Each widget size supplies its layout, its
 * drawing and the views it shows at a given size; the common parts are here.
 */
abstract class WidgetRenderer(protected val widgetId: Int) {

    /** The widget's layout. */
    abstract val layoutId: Int

    /** Draws the data into the preview that clearPreview inflated. */
    abstract fun renderPreview(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup)

    /** Draws the data into the home-screen widget's views. */
    abstract fun updateRemoteViews(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, remoteViews: RemoteViews, context: Context)

    abstract fun getPreviewWidth(context: Context): Int

    abstract fun getPreviewHeight(context: Context): Int

    /** Shows the views that fit the widget's size (screen density and width in dp). */
    abstract fun applySize(density: Double, widthDp: Int, remoteViews: RemoteViews, context: Context)

    /** Swaps the update icon for the progress while the widget loads. */
    fun setLoading(isLoading: Boolean, remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(IdRes.updateProgress, if (isLoading) View.VISIBLE else View.GONE)
        remoteViews.setViewVisibility(IdRes.updateIcon, if (isLoading) View.GONE else View.VISIBLE)
    }

    /** Replaces the preview container's content with the widget's layout at its preview size. */
    fun clearPreview(viewGroup: ViewGroup) {
        viewGroup.removeAllViews()
        val view = LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
        view.layoutParams = view.layoutParams.apply {
            width = getPreviewWidth(viewGroup.context)
            height = getPreviewHeight(viewGroup.context)
        }
        viewGroup.addView(view)
    }

    protected fun getBackgroundColor(widgetConfig: WidgetConfig): Int =
        if (widgetConfig.isLight) ColorRes.widget_background_light else ColorRes.widget_background_dark

    protected fun getTitleColor(widgetConfig: WidgetConfig): Int =
        if (widgetConfig.isLight) ColorRes.widget_text_color_dark else ColorRes.widget_text_color_light

    protected fun getUpdateIconColor(widgetConfig: WidgetConfig): Int = getTitleColor(widgetConfig)

    /** Monochrome icons for the black-and-white style, the regular ones otherwise. */
    protected fun iconMapper(widgetConfig: WidgetConfig): StringCodeMapper =
        if (widgetConfig.isMonochromatic) WeatherIconMapper2() else WeatherIconMapper()

    /** The city, and the time of the weather when the update time shows. */
    protected fun getTitleText(widgetConfig: WidgetConfig, widgetData: WeatherInfo2, context: Context): String =
        if (widgetConfig.isUpdateTimeVisible) "${widgetConfig.city}, ${DateImageUtils.formatTime(widgetData.timestamp)}"
        else widgetConfig.city

    /** The current temperature (the data's code) with its sign and degree. */
    protected fun getTemperatureText(widgetData: WeatherInfo2): String =
        TemperatureFormatter.formatTemperature(widgetData.code.toString())

    /** Text drawn into a bitmap, since a RemoteViews text cannot take the widget's font size. */
    protected fun renderTextBitmap(text: String, sizeSp: Float, color: Int, context: Context): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = sizeSp * context.resources.displayMetrics.scaledDensity
            this.color = color
            typeface = Typeface.DEFAULT_BOLD
        }
        val width = paint.measureText(text).toInt().coerceAtLeast(1)
        val metrics = paint.fontMetricsInt
        val bitmap = Bitmap.createBitmap(width, (metrics.descent - metrics.ascent).coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawText(text, 0f, -metrics.ascent.toFloat(), paint)
        return bitmap
    }

    protected fun renderCurrentBitmap(widgetConfig: WidgetConfig, widgetData: WeatherInfo2, context: Context): Bitmap =
        renderTextBitmap(getTemperatureText(widgetData), 36f, ContextCompat.getColor(context, getTitleColor(widgetConfig)), context)

    /** The feel temperature and the wind, one line each, for the info block of the larger widgets. */
    protected fun createWeatherInfoBitmap(widgetConfig: WidgetConfig, measures: WeatherMeasures, context: Context): Bitmap {
        val color = ContextCompat.getColor(context, getTitleColor(widgetConfig))
        val lines = listOf(
            context.getString(StringIds.feel_temperature, measures.feelTemperature),
            context.getString(StringIds.widget_wind, measures.wind, measures.windDirection)
        ).map { renderTextBitmap(it, 12f, color, context) }
        val bitmap = Bitmap.createBitmap(lines.maxOf { it.width }, lines.sumOf { it.height }, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        var top = 0f
        lines.forEach { canvas.drawBitmap(it, 0f, top, null); top += it.height }
        return bitmap
    }

    /** Background colour, with the configured opacity (0 is opaque, 255 invisible). */
    protected fun applyBackground(widgetConfig: WidgetConfig, remoteViews: RemoteViews, context: Context) {
        val color = ContextCompat.getColor(context, getBackgroundColor(widgetConfig))
        val alpha = (255 - widgetConfig.opacity).coerceIn(0, 255)
        remoteViews.setInt(IdRes.widgetContainer, "setBackgroundColor",
            Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)))
    }

    protected fun bindRemoteTemperature(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, remoteViews: RemoteViews, context: Context) {
        val temperature = renderCurrentBitmap(widgetConfig, widgetData, context)
        remoteViews.setImageViewBitmap(IdRes.currentTemperature, temperature)
        remoteViews.setImageViewBitmap(IdRes.smallCurrentTemperature, temperature)
    }

    protected fun bindRemoteTitle(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, remoteViews: RemoteViews, context: Context) {
        remoteViews.setTextViewText(IdRes.title, getTitleText(widgetConfig, widgetData, context))
        remoteViews.setTextColor(IdRes.title, ContextCompat.getColor(context, getTitleColor(widgetConfig)))
    }

    /** The weather icon; monochrome icons on the light background are tinted dark, as in the previews. */
    protected fun bindRemoteIcon(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, remoteViews: RemoteViews, context: Context) {
        val icon = WeatherIconMapper.getWeatherIcon(widgetData.icon, iconMapper(widgetConfig))
        remoteViews.setImageViewResource(IdRes.icon, icon)
        remoteViews.setImageViewResource(IdRes.smallIcon, icon)
        if (widgetConfig.isLight && widgetConfig.isMonochromatic) {
            val tint = ContextCompat.getColor(context, ColorRes.widget_text_color_dark)
            remoteViews.setInt(IdRes.icon, "setColorFilter", tint)
            remoteViews.setInt(IdRes.smallIcon, "setColorFilter", tint)
        }
    }

    protected fun bindRemoteUpdateIcon(widgetConfig: WidgetConfig, remoteViews: RemoteViews, context: Context) {
        remoteViews.setImageViewResource(IdRes.updateIcon, DrawableIds2.ic_update_dark)
        remoteViews.setInt(IdRes.updateIcon, "setColorFilter", ContextCompat.getColor(context, getUpdateIconColor(widgetConfig)))
    }

    protected fun bindRemoteWeatherInfo(widgetConfig: WidgetConfig, measures: WeatherMeasures, remoteViews: RemoteViews, context: Context) {
        remoteViews.setImageViewBitmap(IdRes.weatherInfoBlock, createWeatherInfoBitmap(widgetConfig, measures, context))
    }

    /** Title, temperature, weather icon and update icon: the views every widget size has. */
    protected fun applyCommonViews(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, remoteViews: RemoteViews, context: Context) {
        bindRemoteTitle(widgetData, widgetConfig, remoteViews, context)
        bindRemoteTemperature(widgetData, widgetConfig, remoteViews, context)
        bindRemoteIcon(widgetData, widgetConfig, remoteViews, context)
        bindRemoteUpdateIcon(widgetConfig, remoteViews, context)
    }

    /**
     * A tap on the update icon asks the widget's provider to reload; a tap anywhere else opens the
     * app on the weather of the widget's city.
     */
    protected fun bindRemoteUpdateAction(widgetConfig: WidgetConfig, remoteViews: RemoteViews, provider: Class<*>, context: Context) {
        val update = Intent(context, provider).setAction(UPDATE_ACTION).putExtra(EXTRA_WIDGET_ID, widgetId)
        remoteViews.setOnClickPendingIntent(IdRes.updateIcon,
            PendingIntent.getBroadcast(context, widgetId, update, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        val launch = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
            .setComponent(ComponentName(context.packageName, LAUNCHER_ACTIVITY))
            .putExtra(EXTRA_WIDGET_CITY, widgetConfig.city)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        remoteViews.setOnClickPendingIntent(IdRes.widgetContainer,
            PendingIntent.getActivity(context, widgetId, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
    }

    /** The same views in the preview. */
    protected fun drawCommonPreview(widgetData: WeatherInfo2, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        val context = viewGroup.context
        val container = viewGroup.findViewById<View>(IdRes.widgetContainer)
        container.setBackgroundColor(ContextCompat.getColor(context, getBackgroundColor(widgetConfig)))
        container.background.alpha = (255 - widgetConfig.opacity).coerceIn(0, 255)
        viewGroup.findViewById<android.widget.TextView>(IdRes.title).apply {
            text = getTitleText(widgetConfig, widgetData, context)
            setTextColor(ContextCompat.getColor(context, getTitleColor(widgetConfig)))
        }
        val temperature = renderCurrentBitmap(widgetConfig, widgetData, context)
        val icon = WeatherIconMapper.getWeatherIcon(widgetData.icon, iconMapper(widgetConfig))
        viewGroup.findViewById<android.widget.ImageView>(IdRes.currentTemperature).setImageBitmap(temperature)
        viewGroup.findViewById<android.widget.ImageView>(IdRes.smallCurrentTemperature).setImageBitmap(temperature)
        viewGroup.findViewById<android.widget.ImageView>(IdRes.icon).setImageResource(icon)
        viewGroup.findViewById<android.widget.ImageView>(IdRes.smallIcon).setImageResource(icon)
    }

    companion object {
        /** The refresh broadcast that WeatherWidgetProvider.onReceive handles. */
        const val UPDATE_ACTION = "weather_widget_update_key"
        const val EXTRA_WIDGET_ID = "widget_id"
        /** BottomBarNavigationActivity opens the weather tab on this city. */
        const val EXTRA_WIDGET_CITY = "widget_city"
        const val LAUNCHER_ACTIVITY = "ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity"
    }
}
