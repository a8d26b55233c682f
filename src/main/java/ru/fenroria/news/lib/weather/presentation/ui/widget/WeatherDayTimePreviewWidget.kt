/*
 * Compact forecast cell that shows only a temperature text and a weather icon. bind() formats both
 * and colours the temperature with the caller's colour resource, keeping no state between calls.
 */
package ru.fenroria.news.lib.weather.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import unnamed.IconMapper
import unnamed.IdRes
import unnamed.LayoutRes2
import unnamed.StringIds
import unnamed.TemperatureFormatter
import unnamed.HourForecast as WeatherData
import unnamed.WeatherIconMapper

class WeatherDayTimePreviewWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(LayoutRes2.view_weather_day_time_preview, this, true)
    }

    /**
     * colorRes is looked up as a colour resource id through ContextCompat on every bind, so it
     * must be a resource id rather than an ARGB colour value.
     */
    fun bind(item: WeatherData, colorRes: Int) {
        val temp = TemperatureFormatter.withSign(context.getString(StringIds.temperature, item.humidity))
        val icon = WeatherIconMapper.getWeatherIcon(item.icon, IconMapper())
        findViewById<TextView>(IdRes.temperature).apply {
            text = temp
            setTextColor(ContextCompat.getColor(context, colorRes))
        }
        findViewById<ImageView>(IdRes.image).setImageResource(icon)
    }
}
