/*
 * Binds a widget settings screen to a WidgetConfig and reports each edit. bind copies the config
 * into a WidgetConfig.Builder, sets every control from it and wires the listeners. Each toggle,
 * the opacity bar and setRefreshFrequency update that one builder, then build a whole new config
 * for Listener.onConfigChanged. bind must run before any other call, because the builder is
 * lateinit and would throw if read first.
 */
package ru.fenroria.news.lib.weather.presentation.widget

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import ru.fenroria.news.lib.weather.presentation.ui.fragment.FrequencyDialog
import unnamed.ArrayRes
import unnamed.IdRes
import unnamed.WidgetConfig
import unnamed.WidgetType
import unnamed.visible

class WidgetConfigBinder(private val viewGroup: ViewGroup, private val listener: Listener, private val fm: FragmentManager) {

    /**
     * Holds the edited state, and a new bind throws away earlier edits and starts again from the
     * given config.
     */
    private lateinit var configBuilder: WidgetConfig.Builder

    fun bind(widgetConfig: WidgetConfig) {
        configBuilder = WidgetConfig.Builder(widgetConfig.widgetType)
        configBuilder.applyConfig(widgetConfig)

        // The value is set before the listener is attached, so the first bind reports nothing. On
        // a later bind the earlier listener is still attached, so a changed value fires
        // notifyConfigChanged with the new builder.
        viewGroup.findViewById<Switch>(IdRes.blackWhiteIcons).isChecked = widgetConfig.blackWhiteIcons
        viewGroup.findViewById<Switch>(IdRes.blackWhiteIcons)
            .setOnCheckedChangeListener { compoundButton, b ->
                onBlackWhiteIconsChanged(
                    compoundButton,
                    b
                )
            }

        viewGroup.findViewById<Switch>(IdRes.lightBackground).isChecked = widgetConfig.lightBackground
        viewGroup.findViewById<Switch>(IdRes.lightBackground)
            .setOnCheckedChangeListener { compoundButton, b ->
                onLightBackgroundChanged(
                    compoundButton,
                    b
                )
            }

        viewGroup.findViewById<Switch>(IdRes.showUpdateTime).isChecked = widgetConfig.showUpdateTime
        viewGroup.findViewById<Switch>(IdRes.showUpdateTime)
            .setOnCheckedChangeListener { compoundButton, b ->
                onShowUpdateTimeChanged(
                    compoundButton,
                    b
                )
            }

        viewGroup.findViewById<SeekBar>(IdRes.opacitySeekBar).progress = widgetConfig.opacity
        viewGroup.findViewById<SeekBar>(IdRes.opacitySeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user count, and the progress set in bind above arrives with
                // fromUser false and is ignored.
                if (fromUser) {
                    configBuilder.setOpacity(progress)
                    notifyConfigChanged()
                }
            }
        })

        // Only these two types show the weekly forecast switch and the divider. For the rest the
        // switch is hidden and the builder keeps the copied showWeekForecast value unchanged.
        if (widgetConfig.widgetType == WidgetType.Widget4x1Forecast || widgetConfig.widgetType == WidgetType.Widget4x2) {
            viewGroup.findViewById<Switch>(IdRes.showWeekForecast).visible(true)
            viewGroup.findViewById<View>(IdRes.opacityDivider).visible(true)
            viewGroup.findViewById<Switch>(IdRes.showWeekForecast).isChecked = widgetConfig.showWeekForecast
            viewGroup.findViewById<Switch>(IdRes.showWeekForecast)
                .setOnCheckedChangeListener { compoundButton, b ->
                    onShowWeekForecastChanged(
                        compoundButton,
                        b
                    )
                }
        } else {
            viewGroup.findViewById<Switch>(IdRes.showWeekForecast).visible(false)
            viewGroup.findViewById<View>(IdRes.opacityDivider).visible(false)
        }

        viewGroup.findViewById<TextView>(IdRes.city).text = widgetConfig.city
        // The array needs at least four entries for the lookup below.
        val frequencies = viewGroup.resources.getStringArray(ArrayRes.refresh_frequency)
        // refreshFrequency is in seconds, so 1800 picks frequencies[1], and any value other than
        // 900, 1800 or 3600 shows the last label.
        viewGroup.findViewById<TextView>(IdRes.update).text = when (widgetConfig.refreshFrequency) {
            15 * 60 -> frequencies[0]
            30 * 60 -> frequencies[1]
            60 * 60 -> frequencies[2]
            else -> frequencies[3]
        }

        viewGroup.findViewById<TextView>(IdRes.update).setOnClickListener { onFrequencyClicked(it) }
        viewGroup.findViewById<TextView>(IdRes.city).setOnClickListener { onCityClicked(it) }
    }

    private fun onBlackWhiteIconsChanged(button: CompoundButton?, isChecked: Boolean) {
        configBuilder.setBlackWhiteIcons(isChecked)
        notifyConfigChanged()
    }

    private fun onLightBackgroundChanged(button: CompoundButton?, isChecked: Boolean) {
        configBuilder.setLightBackground(isChecked)
        notifyConfigChanged()
    }

    private fun onShowUpdateTimeChanged(button: CompoundButton?, isChecked: Boolean) {
        configBuilder.setShowUpdateTime(isChecked)
        notifyConfigChanged()
    }

    private fun onShowWeekForecastChanged(button: CompoundButton?, isChecked: Boolean) {
        configBuilder.setShowWeekForecast(isChecked)
        notifyConfigChanged()
    }

    private fun onFrequencyClicked(view: View) {
        // The dialog gets no reference to this binder, so a new frequency comes in only through
        // setRefreshFrequency.
        FrequencyDialog().show(fm, "Frequency Dialog")
    }

    private fun onCityClicked(view: View) {
        listener.onCityClick()
    }

    private fun notifyConfigChanged() {
        // Each change sends a freshly built config that holds all fields, not only the one that
        // changed.
        listener.onConfigChanged(configBuilder.build())
    }

    fun setRefreshFrequency(frequency: Int) {
        configBuilder.setRefreshFrequency(frequency)
        notifyConfigChanged()
    }

    /**
     * Receives every rebuilt config and every city tap, and choosing a city is left to the
     * implementer.
     */
    interface Listener {
        fun onConfigChanged(newConfig: WidgetConfig)
        fun onCityClick()
    }
}
