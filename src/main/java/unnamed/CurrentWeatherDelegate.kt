package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/** The current weather row of a weather page; its expanded state lives in the TabStateHost. */
class CurrentWeatherDelegate(private val stateHost: TabStateHost) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is CurrentWeatherItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        WeatherViewHolder2(parent.inflate(LayoutRes2.list_item_current))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items[position] as CurrentWeatherItem
        (holder as WeatherViewHolder2).bind(item.city, item.currentWeather, position, stateHost)
    }
}
