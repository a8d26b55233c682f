/*
 * This weather row holder renders a CurrentWeatherView and reports expand clicks back to a
 * TabStateHost. bind stores the host and position, so later clicks report for the row last bound.
 * It also reads the host's saved state to decide how the view is shown.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.ui.widget.CurrentWeatherView

class WeatherViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView), CurrentWeatherView.OnExpandClickListener {
    private val weatherView: CurrentWeatherView

    private var stateSaver: TabStateHost? = null

    private var position = 0

    init {
        this.weatherView =
            itemView.findViewById(R.id.currentWeatherView)
        weatherView.setOnExpandClickListener(this)
    }

    override fun onExpandClick(expanded: Boolean): Boolean {
        // The host receives the inverse of expanded for this row. Before the first bind no host is
        // set, so the click is dropped, though true is still returned.
        stateSaver?.setTabState(!expanded, position)
        return true
    }

    fun bind(city: City, weather: WeatherData?, position: Int, stateSaver: TabStateHost) {
        this.stateSaver = stateSaver
        this.position = position
        // The third argument is the host's isTabEnabled for this position, or false without a
        // host.
        weatherView.bind(
            city, weather,
            stateSaver?.isTabEnabled(position) ?: false
        )
    }
}
