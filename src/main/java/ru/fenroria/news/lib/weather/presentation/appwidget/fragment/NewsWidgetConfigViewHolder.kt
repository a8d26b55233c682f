/*
 * Binds a news widget's settings views to a NewsWidgetConfig and reports each edit. bind seeds a
 * builder from the given config and wires the views. Switch toggles and onFrequencyClicked write
 * into that builder, and every change sends a freshly built config to the Listener, so bind must
 * run first.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.fragment

import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.ui.fragment.FrequencyDialog

class NewsWidgetConfigViewHolder(
    private val viewGroup: ViewGroup,
    private val listener: Listener,
    private val fm: FragmentManager,
) {

    interface Listener {
        fun onConfigStateChanged(config: NewsWidgetConfig)
    }

    private lateinit var configBuilder: NewsWidgetConfig.Builder

    fun bind(widgetConfig: NewsWidgetConfig) {

        // Seeding from the bound config keeps id and widget type in every later build, and binding
        // again drops edits made to the previous builder.
        configBuilder = NewsWidgetConfig.Builder(
            widgetConfig.id,
            widgetConfig.widgetType,
            widgetConfig.refreshRate,
            widgetConfig.isUpdateTimeVisible
        )

        val refreshFrequency = viewGroup.resources.getStringArray(R.array.refresh_frequency)

        // Refresh rate is in seconds: 15, 30 and 60 minutes, anything else falls to the last entry
        viewGroup.findViewById<TextView>(R.id.update).text =
            when (widgetConfig.refreshRate) {
                // For example, 1800 shows the second entry. The resource array needs at least four
                // entries, or the else branch goes out of bounds.
                900 -> refreshFrequency[0]
                1800 -> refreshFrequency[1]
                3600 -> refreshFrequency[2]
                else -> refreshFrequency[3]
            }

        viewGroup.findViewById<TextView>(R.id.update).setOnClickListener {
            FrequencyDialog().show(fm, "Frequency Dialog")
        }

        viewGroup.findViewById<Switch>(R.id.showUpdateTime).apply {
            isChecked = widgetConfig.isUpdateTimeVisible
            setOnCheckedChangeListener { _, isChecked ->
                configBuilder.isUpdateTimeVisible = isChecked
                notifyUpdates()
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before bind, because configBuilder is
     * lateinit.
     */
    fun onFrequencyClicked(refresh: Int) {
        configBuilder.refreshRate = refresh
        notifyUpdates()
    }

    private fun notifyUpdates() {
        listener.onConfigStateChanged(configBuilder.build())
    }
}
