/*
 * Draws forecast cells into bitmaps for app widgets and places them into RemoteViews slots.
 * renderForecastBitmaps picks day or hour forecasts, inflates one cell per forecast and styles it
 * for light or dark themes. It then measures, lays out and caches each cell as a bitmap.
 * bindBitmaps assigns those bitmaps, in order, to the image view ids given to the constructor.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlin.math.min

/**
 * viewIds gives the target slots in order, and its size caps how many forecasts are drawn.
 */
abstract class WidgetForecastBase(
    layoutId: Int,
    protected val viewIds: List<Int>
) : WidgetRenderer(layoutId) {

    /**
     * Returns a string resource for a period name. Any value that is not morning, noon or evening,
     * including unknown text, gives the night string.
     */
    private fun periodIconRes(period: String): Int {
        return when (period) {
            DayPart.MORNING.toString() -> StringIds.morning
            DayPart.NOON.toString() -> StringIds.day
            DayPart.EVENING.toString() -> StringIds.evening
            else -> StringIds.night
        }
    }

    @SuppressLint("InflateParams")
    protected fun renderForecastBitmaps(
        widgetConfig: WidgetConfig,
        widgetData: WeatherInfo2,
        context: Context
    ): List<Bitmap> {
        val bitmaps = mutableListOf<Bitmap>()
        // Throws ClassCastException if widgetData is not a CurrentWeather.
        val forecasts = if (widgetConfig.isWeekForecast) (widgetData as CurrentWeather).getForecastsDays()
        else (widgetData as CurrentWeather).getForecastsHours()
        val forecastsSize = forecasts.size
        if (forecastsSize == 0) return emptyList()
        val mapper = iconMapper(widgetConfig)
        // For example, 7 forecasts and 5 slots give 5 bitmaps; 3 forecasts and 5 slots give 3.
        val size = min(forecastsSize, viewIds.size)
        for (i in 0 until size) {
            val forecast = forecasts[i]
            val forecastWidgetView = LayoutInflater.from(context).inflate(
                LayoutRes2.view_widget_forecast, null, false
            )
            val date: TextView = forecastWidgetView.findViewById(WidgetIdRes.date)
            val temperature: TextView = forecastWidgetView.findViewById(WidgetIdRes.forecastTemperature)
            val weatherIcon: ImageView = forecastWidgetView.findViewById(WidgetIdRes.weatherIcon)
            val textColor: Int
            // A light widget gets dark text and a dark widget gets light text, so the text
            // contrasts with the background.
            if (widgetConfig.isLight) {
                textColor = WidgetColorRes.widget_text_color_dark
                date.setTextColor(ContextCompat.getColor(context, textColor))
                temperature.setTextColor(ContextCompat.getColor(context, textColor))
            } else {
                textColor = WidgetColorRes.widget_text_color_light
                date.setTextColor(ContextCompat.getColor(context, textColor))
                temperature.setTextColor(ContextCompat.getColor(context, textColor))
            }
            // Week forecasts show their title as is; hourly forecasts treat the title as a period
            // name and show its localised string.
            date.text = if (widgetConfig.isWeekForecast) forecast.title
            else context.resources.getString(periodIconRes(forecast.title))
            weatherIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context, WeatherIconMapper.getWeatherIcon(
                        forecast.icon, mapper
                    )
                )
            )
            // The tint is applied only to light widgets; monochrome icons on a dark widget keep
            // their own colours.
            if (widgetConfig.isMonochromatic && widgetConfig.isLight) {
                // SRC_IN keeps the icon's shape and replaces its colours with the dark text
                // colour.
                weatherIcon.setColorFilter(
                    ContextCompat.getColor(context, WidgetColorRes.widget_text_color_dark),
                    PorterDuff.Mode.SRC_IN
                )
            }
            temperature.text = TemperatureFormatter.formatTemperature(
                forecast.position.toString()
            )
            // Mode 0 is UNSPECIFIED, so the cell measures to its natural size.
            forecastWidgetView.measure(
                View.MeasureSpec.makeMeasureSpec(0, 0),
                View.MeasureSpec.makeMeasureSpec(0, 0)
            )
            // Layout must run after measure and before drawing, or the cached bitmap would be
            // empty or the wrong size.
            forecastWidgetView.layout(
                0, 0,
                forecastWidgetView.measuredWidth,
                forecastWidgetView.measuredHeight
            )
            forecastWidgetView.isDrawingCacheEnabled = true
            // Each cell is inflated fresh, so each bitmap comes from its own view.
            bitmaps.add(forecastWidgetView.drawingCache)
        }
        return bitmaps
    }

    /**
     * Bitmap count never exceeds viewIds.size, so viewIds[i] stays in range. With no forecasts, no
     * slot is touched.
     */
    protected fun bindBitmaps(
        widgetData: WeatherInfo2, widgetConfig: WidgetConfig,
        remoteViews: RemoteViews, context: Context
    ) {
        val bitmaps = renderForecastBitmaps(widgetConfig, widgetData, context)
        val size = bitmaps.size
        if (size > 0) {
            for (i in 0 until size) {
                remoteViews.setImageViewBitmap(viewIds[i], bitmaps[i])
            }
        }
    }
}
