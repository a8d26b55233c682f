/*
 * Adapter delegate for the CityItem entries of a mixed list. isForViewType claims positions
 * holding a CityItem, onCreateViewHolder inflates the city row into a CityViewHolder, and
 * onBindViewHolder binds the city.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CityListAdapter(
    private val listener: CitySearchAdapter.OnItemClickListener
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CityViewHolder(
            parent.inflate(
                LayoutRes2.search_item_weather_city
            )
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CityItem
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val holderData: CityViewHolder = holder as CityViewHolder
        val item: CityItem = items[position] as CityItem
        // Set again on every bind, so a recycled holder reports the city it currently shows.
        holderData.itemView.setOnClickListener {
            listener.onItemClick(item.city)
        }
        holderData.bind(item.city)
    }
}
