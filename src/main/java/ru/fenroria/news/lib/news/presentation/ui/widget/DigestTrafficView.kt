/*
 * Shows a traffic-level icon and a text label in a card inflated from view_traffic. Construction
 * caches the child views. bind chooses the icon from the level string, formats the value into the
 * traffic string resource and puts the click listener on the container.
 */
package ru.fenroria.news.lib.news.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.DrawableResources
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.StringRes
import unnamed.TrafficData

class DigestTrafficView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    var trafficImage: ImageView?
    var trafficText: TextView?
    var container: ConstraintLayout?

    init {
        val view = LayoutInflater.from(context).inflate(LayoutIds.view_traffic, this, true)

        trafficImage = view.findViewById(IdRes2.trafficImage)
        trafficText = view.findViewById(IdRes2.trafficText)
        container = view.findViewById(IdRes2.container)
    }

    /**
     * The match is exact and case-sensitive. Only "green", "yellow" and "red" get their own icons;
     * any other level, such as "Green" or "RED", falls back to the gray icon.
     */
    @DrawableRes private fun trafficIconFor(level: String) = when (level) {
        "green" -> DrawableResources.ic_traffic_green
        "yellow" -> DrawableResources.ic_traffic_yellow
        "red" -> DrawableResources.ic_traffic_red
        else -> DrawableResources.ic_traffic_gray
    }

    fun bind(trafficData: TrafficData, clickListener: View.OnClickListener) {
        trafficImage?.setImageResource(trafficIconFor(trafficData.level))
        // trafficData.value is the format argument of the traffic string resource, so that
        // resource's placeholder must accept the value's type.
        trafficText?.text = context.getString(StringRes.traffic, trafficData.value)
        container?.setOnClickListener(clickListener)
    }
}
