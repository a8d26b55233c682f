/*
 * Binds one city row of a weather list and puts it in one of three states: temperature and icon,
 * loading, or edit mode with a drag handle and an optional delete button. Each state method sets
 * the visibility of every status view, because a recycled holder may still show another state.
 * Listeners are reassigned on each bind, so they capture that bind's data and edit flag.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class WeatherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val cityTitleView = itemView.findViewById<TextView>(IdRes.cityTitle)
    private val iconView = itemView.findViewById<ImageView>(IdRes.image)
    private val temperatureView = itemView.findViewById<TextView>(IdRes.temperature)
    private val editIconView = itemView.findViewById<ImageView>(IdRes.editIcon)
    private val deleteIconView = itemView.findViewById<ImageView>(IdRes.deleteIcon)
    private val progressBarView = itemView.findViewById<ProgressBar>(IdRes.progressBar)


    fun bind(weatherData: WeatherInfo, isEditMode: Boolean, itemInteractionListener: WeatherItemAdapter.WeatherItemListener) {
        itemView.setOnClickListener { view ->
            if (!isEditMode) {
                itemInteractionListener.onWeatherClick(weatherData)
            }
        }

        cityTitleView.text = weatherData.city.name
        when {
            // Order matters: outside edit mode the branch depends on whether weather data has
            // arrived, while edit mode ignores the data entirely.
            weatherData.currentWeather != null && isEditMode.not() -> showTemperature(weatherData.currentWeather!!)
            weatherData.currentWeather == null && isEditMode.not() -> showLoading()
            isEditMode -> showWeatherContent(weatherData, itemInteractionListener)
        }
    }

    private fun showTemperature(currentWeather: WeatherData) {
        val temperature = itemView.context
            .getString(R.string.temperature, currentWeather.pressure)
            .let { TemperatureFormatter.withSign(it) }

        val iconId = WeatherIconMapper.getWeatherIcon(currentWeather.iconKey, IconMapper())

        temperatureView.text = temperature
        iconView.setImageResource(iconId)
        temperatureView.visibility = View.VISIBLE
        iconView.visibility = View.VISIBLE
        editIconView.visibility = View.GONE
        deleteIconView.visibility = View.GONE
        progressBarView.visibility = View.GONE
    }

    /**
     * Shows the progress bar and hides the views a recycled holder may still show.
     */
    private fun showLoading() {
        progressBarView.visibility = View.VISIBLE
        temperatureView.visibility = View.GONE
        iconView.visibility = View.GONE
        editIconView.visibility = View.GONE
        deleteIconView.visibility = View.GONE
    }

    private fun showWeatherContent(weatherData: WeatherInfo, itemInteractionListener: WeatherItemAdapter.WeatherItemListener) {
        progressBarView.visibility = View.GONE
        editIconView.visibility = View.VISIBLE
        temperatureView.visibility = View.GONE
        iconView.visibility = View.GONE
        // Only cities the user added can be deleted; other cities show just the edit handle.
        if (weatherData.city.isAddedByUser) {
            deleteIconView.visibility = View.VISIBLE
            // Re-enabled here because an earlier delete tap on this recycled view left it
            // unclickable.
            deleteIconView.isClickable = true
        } else {
            deleteIconView.visibility = View.GONE
        }

        bindClickListeners(itemInteractionListener, weatherData)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners(itemInteractionListener: WeatherItemAdapter.WeatherItemListener, weatherData: WeatherInfo) {
        deleteIconView.setOnClickListener {
            // adapterPosition is read at tap time, so it reflects moves made since bind.
            itemInteractionListener.onWeatherDeleteRequested(weatherData, adapterPosition)
            // Ignores further taps until the next edit-mode bind, so one row is not reported
            // twice.
            deleteIconView.isClickable = false
        }

        editIconView.setOnTouchListener { view, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // Dragging starts on the first touch of the handle, without waiting for a long
                // press.
                itemInteractionListener.startDrag(this)
            }
            // Returning false leaves the touch unconsumed, so the view's normal handling still
            // runs.
            false
        }
    }
}
