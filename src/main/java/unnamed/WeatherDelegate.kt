/*
 * Adapter delegate that inflates and binds weather city rows for a RecyclerView, passing each row
 * the editable flag and the item listener.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class WeatherDelegate(
    private var editable: Boolean,
    private val itemInteractionListener: WeatherItemAdapter.WeatherItemListener,
) : AdapterDelegate<List<Any?>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        WeatherViewHolder(parent.inflate(R.layout.list_item_weather_city))

    /**
     * Rows are matched by type alone, so any city's weather (WeatherInfo) in the list is bound here.
     */
    override fun isForViewType(items: List<Any?>, position: Int): Boolean = items[position] is WeatherInfo

    /**
     * Payloads are ignored, so any partial update rebinds the whole row.
     */
    override fun onBindViewHolder(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        (holder as WeatherViewHolder).bind(items[position] as WeatherInfo, editable, itemInteractionListener)
    }

    /**
     * Only affects rows bound later; visible rows keep the old mode until the adapter rebinds
     * them.
     */
    fun setEditable(value: Boolean) {
        this@WeatherDelegate.editable = value
    }
}
