/*
 * Renders the current-conditions card for one city. bind() looks up the inflated child views, then
 * does one of two things: with no weather data it shows only the city name and an error text, and
 * with data it fills the headline values and the detail rows. The detail rows sit in groups that
 * open and close when the card is tapped. Each group is shown only when the binding step left its
 * value text non-empty, so text binding must finish before the expand state is applied. A tap
 * first asks an optional listener and flips the local expanded flag only when the listener
 * declines, and on large-width configurations the card cannot be expanded by tapping at all.
 */
package ru.fenroria.news.lib.weather.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import java.text.DecimalFormat
import java.util.Locale
import unnamed.BoolRes
import unnamed.City
import unnamed.WeatherData as CurrentWeather
import unnamed.DateImageUtils
import unnamed.DrawableIds2
import unnamed.IconMapper
import unnamed.IdRes
import unnamed.LayoutRes2
import unnamed.StringIds
import unnamed.TemperatureFormatter
import unnamed.TextStyleParams
import unnamed.WeatherIconMapper

class CurrentWeatherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Callback for taps on the card: it receives the expanded state from before the toggle, and
     * returning true stops the view from flipping that state itself.
     */
    interface OnExpandClickListener {
        fun onExpandClick(expanded: Boolean): Boolean
    }

    /**
     * True unless the large-width boolean resource is set; when false, updateExpandState hides the
     * expander and keeps the card non-clickable.
     */
    private val expandable = !context.resources.getBoolean(BoolRes.is_large_width)

    /**
     * Child view references stay null until the first bind() assigns them, and every use goes
     * through a safe call, so touching them earlier does nothing.
     */
    private var container: ConstraintLayout? = null
    /**
     * Taken from bind()'s argument and flipped only by toggleExpanded, and only when no listener
     * consumes the tap.
     */
    private var isExpanded: Boolean = false

    private var cityTitle: TextView? = null
    private var temperatureView: TextView? = null
    private var descriptionView: TextView? = null
    private var feelsLikeView: TextView? = null
    private var weatherIconView: ImageView? = null
    private var tempTrendIcon: ImageView? = null
    private var windTitleView: TextView? = null
    private var windIcon: ImageView? = null
    private var pressureTitleView: TextView? = null
    private var humidityTitleView: TextView? = null
    private var sunriseView: TextView? = null
    private var dayLengthView: TextView? = null
    private var precipitationView: TextView? = null

    private var uvIndexView: TextView? = null
    private var solarRadiationView: TextView? = null
    private var radiationView: TextView? = null
    private var waterTitleView: TextView? = null
    private var waterValueView: TextView? = null
    private var magneticView: TextView? = null
    private var updateTimeView: TextView? = null
    private var errorView: TextView? = null

    private var uvGroup: Group? = null
    private var radiationGroup: Group? = null
    private var radGroup: Group? = null
    private var humidityIcon: ImageView? = null
    private var precipitationGroup: Group? = null
    private var waterGroup: Group? = null
    private var pressureIcon: ImageView? = null

    private var expanderIcon: ImageView? = null
    private var expandableArea: Group? = null
    private var expandListener: OnExpandClickListener? = null

    init {
        // Attaches the layout's children directly to this LinearLayout, which is why bind() can
        // find them with findViewById on itself.
        LayoutInflater.from(context).inflate(LayoutRes2.view_current_weather, this, true)
    }

    fun setOnExpandClickListener(listener: OnExpandClickListener?) {
        this.expandListener = listener
    }

    /**
     * Every call re-resolves all child views and then picks the error state or the data state; the
     * expanded flag comes from the caller each time, so any state left by earlier taps is
     * replaced.
     */
    fun bind(city: City, current: CurrentWeather?, expanded: Boolean) {
        isExpanded = expanded

        container = findViewById(IdRes.currentWeatherContainer)
        cityTitle = findViewById(IdRes.cityTitle)
        temperatureView = findViewById(IdRes.temperature)
        descriptionView = findViewById(IdRes.description)
        feelsLikeView = findViewById(IdRes.feelsLike)
        weatherIconView = findViewById(IdRes.weatherIconWeb)
        tempTrendIcon = findViewById(IdRes.tempTrend)
        windTitleView = findViewById(IdRes.windTitle)
        windIcon = findViewById(IdRes.windIcon)
        pressureTitleView = findViewById(IdRes.pressureTitle)
        humidityTitleView = findViewById(IdRes.humidityTitle)
        sunriseView = findViewById(IdRes.sunriseValue)
        dayLengthView = findViewById(IdRes.dayLengthValue)
        precipitationView = findViewById(IdRes.precipitationValue)
        uvIndexView = findViewById(IdRes.uvIndexValue)
        solarRadiationView = findViewById(IdRes.solarRadiationValue)
        radiationView = findViewById(IdRes.radiationValue)
        waterTitleView = findViewById(IdRes.waterTitle)
        waterValueView = findViewById(IdRes.waterValue)
        magneticView = findViewById(IdRes.magnetic)
        updateTimeView = findViewById(IdRes.updateTime)
        errorView = findViewById(IdRes.errorTextView)

        uvGroup = findViewById(IdRes.uvGroup)
        radiationGroup = findViewById(IdRes.radiationGroup)
        radGroup = findViewById(IdRes.radGroup)
        humidityIcon = findViewById(IdRes.humidityIcon)
        precipitationGroup = findViewById(IdRes.precipitationGroup)
        waterGroup = findViewById(IdRes.waterGroup)
        pressureIcon = findViewById(IdRes.pressureIcon)

        expanderIcon = findViewById(IdRes.expander)
        expandableArea = findViewById(IdRes.expandableArea)

        // Without data only the city name and the error text remain, and the card is made
        // non-clickable so it cannot be expanded over the error.
        if (current == null) {
            cityTitle?.text = city.name
            setDataVisible(false)
            container?.isClickable = false
        } else {
            setDataVisible(true)

            // Values must be bound before updateExpandState, because it decides each detail
            // group's visibility from the text these calls leave in its value view.
            bindCurrentValues(city, current)
            bindDetails(current)

            // setOnClickListener replaces any earlier handler and also makes the container
            // clickable, so updateExpandState has to run afterwards to turn clicking off again on
            // large-width configurations.
            container?.setOnClickListener { onContainerClick(it) }
            updateExpandState()
        }
    }

    /**
     * Switches between the error text and the headline views; hiding also closes every optional
     * detail group, while showing leaves those groups for updateExpandState, since they depend on
     * which values are present.
     */
    private fun setDataVisible(visible: Boolean) {
        val visibility: Int
        if (visible) {
            errorView?.visibility = View.GONE
            visibility = View.VISIBLE
        } else {
            errorView?.visibility = View.VISIBLE
            visibility = View.GONE

            uvGroup?.visibility = View.GONE
            radiationGroup?.visibility = View.GONE
            radGroup?.visibility = View.GONE
            precipitationGroup?.visibility = View.GONE
            waterGroup?.visibility = View.GONE
        }

        weatherIconView?.visibility = visibility
        temperatureView?.visibility = visibility
        tempTrendIcon?.visibility = visibility
        descriptionView?.visibility = visibility
        feelsLikeView?.visibility = visibility

        windIcon?.visibility = visibility
        windTitleView?.visibility = visibility
        humidityIcon?.visibility = visibility
        humidityTitleView?.visibility = visibility
        pressureTitleView?.visibility = visibility
        pressureIcon?.visibility = visibility
        expanderIcon?.visibility = visibility
        expandableArea?.visibility = visibility
    }


    private fun bindCurrentValues(city: City, current: CurrentWeather) {
        cityTitle?.text = city.name

        temperatureView?.text = TemperatureFormatter.withSign(context.getString(StringIds.temperature, current.pressure))
        descriptionView?.text = context.getString(StringIds.description, current.cloud, current.precipitation)

        val feelTemp = TemperatureFormatter.withSign(context.getString(StringIds.temperature, current.humidity))
        feelsLikeView?.text = context.getString(StringIds.feel_temperature, feelTemp)

        weatherIconView?.setImageResource(WeatherIconMapper.getWeatherIcon(current.iconKey, IconMapper()))
        tempTrendIcon?.setImageResource(WeatherIconMapper.getArrowIcon(current.dayCount))

        // A zero speed shows the calm text with a fixed icon. Otherwise the direction is
        // lowercased with Locale.ROOT, so the case mapping does not depend on the device locale,
        // and that same lowercase string feeds both the label and the wind-rose bitmap.
        if (current.windSpeed == 0) {
            windTitleView?.setText(StringIds.calm)
            windIcon?.setImageResource(DrawableIds2.ic_wind_24dp)
        } else {
            val windDir = current.windDir.lowercase(Locale.ROOT)
            windTitleView?.text = context.getString(StringIds.wind_speed_dir, current.windSpeed, windDir)
            windIcon?.setImageBitmap(WeatherIconMapper.getWindRoseBitmap(context, windDir))
        }
        pressureTitleView?.text = context.getString(StringIds.pressure, current.visibility)
        // Zero is treated as missing and shows the no-data string instead of a 0 percent reading.
        humidityTitleView?.text = if (current.temperature == 0) {
            context.getString(StringIds.no_data)
        } else {
            context.getString(StringIds.percent, current.temperature)
        }
    }

    /**
     * The pattern #.# prints at most one fractional digit and drops a trailing zero, so 3.0 prints
     * as 3 and 2.46 as 2.5.
     */
    private val decimalFormat: DecimalFormat = DecimalFormat("#.#")

    /**
     * Each optional value becomes an empty string when it is zero or negative; updateExpandState
     * later reads that empty text as the signal to hide the matching group.
     */
    private fun bindDetails(current: CurrentWeather) {
        sunriseView?.text = context.getString(StringIds.sunrise, current.sunrise, current.sunset)
        dayLengthView?.text = current.lengthDayHuman

        precipitationView?.text = if (current.pressureMm > 0)
            context.getString(StringIds.precipitation, decimalFormat.format(current.pressureMm))
        else
            ""

        uvIndexView?.text = if (current.humidityPercent > 0) current.humidityPercent.toString() else ""

        solarRadiationView?.text = if (current.moonrise > 0) context.getString(StringIds.radiation, current.moonrise) else ""

        radiationView?.text = if (current.moonset > 0) context.getString(StringIds.radiation_value, current.moonset) else ""

        // setWaterData is called only for a non-empty list, which guarantees that the trailing
        // separator it trims is present; otherwise both water texts are cleared, and the empty
        // title keeps the water group hidden.
        if (current.water.isNotEmpty()) {
            setWaterData(current.water)
        } else {
            waterTitleView?.text = ""
            waterValueView?.text = ""
        }
        magneticView?.text = current.magneticStatus
        updateTimeView?.text = context.getString(StringIds.updated_at, DateImageUtils.formatTime(current.timestamp))
    }

    /**
     * Clickability is turned off before toggling, and only updateExpandState turns it back on. If
     * the listener consumes the tap, the card therefore stays non-clickable until the next bind(),
     * so further taps cannot toggle meanwhile.
     */
    private fun onContainerClick(view: View) {
        container?.isClickable = false
        toggleExpanded()
    }

    private fun toggleExpanded() {
        // A true return leaves isExpanded and every view untouched.
        if (expandListener?.onExpandClick(isExpanded) == true) {
            return
        }
        isExpanded = !isExpanded
        updateExpandState()
    }

    /**
     * When expanded, the area opens, the expander shows the collapse icon, and each optional group
     * is shown only if its value text is non-empty; a missing value view makes that check false
     * and leaves the group visible. When collapsed, the area and every group close.
     */
    private fun updateExpandState() {
        if (isExpanded) {
            expandableArea?.visibility = View.VISIBLE
            expanderIcon?.setImageResource(DrawableIds2.ic_expand_less_black_36dp)

            precipitationGroup?.visibility = if (precipitationView?.text?.isEmpty() == true) View.GONE else View.VISIBLE
            uvGroup?.visibility = if (uvIndexView?.text?.isEmpty() == true) View.GONE else View.VISIBLE
            radiationGroup?.visibility = if (solarRadiationView?.text?.isEmpty() == true) View.GONE else View.VISIBLE
            radGroup?.visibility = if (radiationView?.text?.isEmpty() == true) View.GONE else View.VISIBLE
            waterGroup?.visibility = if (waterTitleView?.text?.isEmpty() == true) View.GONE else View.VISIBLE
        } else {
            expandableArea?.visibility = View.GONE
            precipitationGroup?.visibility = View.GONE
            uvGroup?.visibility = View.GONE
            radiationGroup?.visibility = View.GONE
            radGroup?.visibility = View.GONE
            waterGroup?.visibility = View.GONE

            expanderIcon?.setImageResource(DrawableIds2.ic_expand_more_black_36dp)
        }
        // Applied after the expand state, so the clickable flag set here is the final one and
        // overrides both onContainerClick and setOnClickListener.
        if (expandable) {
            expanderIcon?.visibility = View.VISIBLE
            container?.isClickable = true
        } else {
            expanderIcon?.visibility = View.GONE
            container?.isClickable = false
        }
    }

    /**
     * Builds two parallel column texts in which each title line sits beside its value line, and
     * the entry's own title line has an empty counterpart in the value column. For one entry
     * titled River with only a positive water temperature, the title trims to River plus the
     * temperature title on a new line, and the value trims to an empty line followed by the
     * temperature.
     */
    private fun setWaterData(list: List<TextStyleParams>) {
        val title = StringBuilder()
        val value = StringBuilder()
        list.forEach { item ->
            title.append(item.title)

            if (item.maxLines > 0) {
                title.append("\n").append(context.getString(StringIds.water_temperature_title))
                value.append("\n").append(context.getString(StringIds.temperature, item.maxLines))
            }

            if (item.gravity > 0) {
                title.append("\n").append(context.getString(StringIds.water_level_title))
                value.append("\n").append(context.getString(StringIds.water_level, item.gravity))
            }

            // The wave row appears only when spacing is positive and larger than multiplier, and
            // is printed as a range from multiplier to spacing with at most one decimal each.
            if (item.spacing > 0 && item.spacing > item.multiplier) {
                title.append("\n").append(context.getString(StringIds.wave_height_title))
                value.append("\n").append(context.getString(StringIds.wave_height, decimalFormat.format(item.multiplier), decimalFormat.format(item.spacing)))
            }
            // Two newlines leave a blank line between entries; a non-empty list always ends with
            // this pair, which the trimming below relies on.
            title.append("\n\n")
            value.append("\n\n")
        }
        // drop the separator after the last entry
        waterTitleView?.text = title.toString().run { substring(0, length - 2) }
        waterValueView?.text = value.toString().run { substring(0, length - 2) }
    }

}
