/*
 * Shows a title, the current temperature and a weather icon in a card inflated from view_weather.
 * Construction caches the child views, and bind fills them from a NavItem and puts the click
 * listener on the container.
 */
package ru.fenroria.news.lib.news.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.NavItem
import unnamed.StringRes
import unnamed.formatSignedTemperature
import unnamed.getWeatherIcon

class DigestWeatherView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    var title: TextView?
    var temperature: TextView?
    var weatherIcon: ImageView?

    var container: ConstraintLayout?

    init {
        val view = LayoutInflater.from(context).inflate(LayoutIds.view_weather, this, true)

        title = view.findViewById(IdRes2.title)
        temperature = view.findViewById(IdRes2.temperature)
        weatherIcon = view.findViewById(IdRes2.weatherIcon)
        container = view.findViewById(IdRes2.container)
    }

    fun bind(weatherData: NavItem, clickListener: View.OnClickListener) {
        title?.text = weatherData.title
        // currentTemperature is first formatted through the temperature string resource. Only the
        // finished string is passed to formatSignedTemperature.
        temperature?.text = formatSignedTemperature(context.getString(StringRes.temperature, weatherData.currentTemperature))
        // getWeatherIcon turns iconKey into the drawable resource id that setImageResource
        // expects.
        weatherIcon?.setImageResource(getWeatherIcon(weatherData.iconKey))

        container?.setOnClickListener(clickListener)
    }
}
