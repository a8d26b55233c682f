/*
 * Shows one time-of-day slot of an hourly forecast: temperature, weather icon, humidity, pressure
 * and wind texts, with the slot title set separately through setTitle. bind() recolours every text
 * and the icon depending on whether the slot has already passed. The colours and the tint filter
 * it uses are resolved once at construction.
 */
package ru.fenroria.news.lib.weather.presentation.ui.widget

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import java.util.Locale
import unnamed.ColorRes
import unnamed.IconMapper
import unnamed.IdRes
import unnamed.LayoutRes2
import unnamed.StringIds
import unnamed.TemperatureFormatter
import unnamed.HourForecast as WeatherData
import unnamed.WeatherIconMapper

class WeatherDayTimeFullWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved once in init from colour resources, so bind() does no colour resource lookups.
     */
    private val regularColor: Int
    private val passedColor: Int
    private val passedOverlayFilter: ColorFilter

    init {
        LayoutInflater.from(context).inflate(LayoutRes2.view_weather_day_time, this, true)

        regularColor = ContextCompat.getColor(context, ColorRes.weather_regular)
        passedColor = ContextCompat.getColor(context, ColorRes.weather_passed)
        // SRC_ATOP paints the overlay colour only over the icon's non-transparent pixels, tinting
        // its shape without filling its background.
        passedOverlayFilter = PorterDuffColorFilter(ContextCompat.getColor(context, ColorRes.weather_passed_overlay), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Each child is looked up by id on every call, and the texts are filled before any colour is
     * applied.
     */
    fun bind(item: WeatherData, passed: Boolean) {
        val temp = TemperatureFormatter.withSign(context.getString(StringIds.temperature, item.humidity))
        val icon = WeatherIconMapper.getWeatherIcon(item.icon, IconMapper())
        findViewById<TextView>(IdRes.temperature).text = temp
        findViewById<ImageView>(IdRes.image).setImageResource(icon)

        val humidity = context.getString(StringIds.percent, item.windSpeed)
        findViewById<TextView>(IdRes.humidity).text = humidity
        val pressure = context.getString(StringIds.pressure, item.pressure)
        findViewById<TextView>(IdRes.pressure).text = pressure
        // A zero wind value prints the calm text; otherwise the speed and the
        // Locale.ROOT-lowercased direction are formatted together.
        val wind = if (item.cloudiness == 0) {
            context.getString(StringIds.calm)
        } else {
            context.getString(StringIds.wind_speed_dir, item.cloudiness, item.windDir.lowercase(Locale.ROOT))
        }
        findViewById<TextView>(IdRes.wind).text = wind

        // Every call sets both the text colours and the icon filter for either state, so a widget
        // rebound from passed to upcoming loses its dimmed look.
        val color = if (passed) passedColor else regularColor
        findViewById<TextView>(IdRes.timeOfDay).setTextColor(color)
        findViewById<TextView>(IdRes.temperature).setTextColor(color)
        findViewById<TextView>(IdRes.humidity).setTextColor(color)
        findViewById<TextView>(IdRes.pressure).setTextColor(color)
        findViewById<TextView>(IdRes.wind).setTextColor(color)
        if (passed) {
            findViewById<ImageView>(IdRes.image).colorFilter = passedOverlayFilter
        } else {
            findViewById<ImageView>(IdRes.image).clearColorFilter()
        }
    }

    /**
     * The argument is a string resource id, since TextView.setText(Int) resolves it as one.
     */
    fun setTitle(title: Int) {
        findViewById<TextView>(IdRes.timeOfDay).setText(title)
    }

}
