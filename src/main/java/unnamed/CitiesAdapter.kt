package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * The list of a filter bottom sheet: exchange cities, currencies or trade types; a tap gives the
 * row's item (a trade type as its name) to onItemClick. The items are set with setItems.
 */
class CitiesAdapter(onItemClick: (Any) -> Unit) : ListDelegationAdapter<List<Any>>() {

    init {
        delegatesManager.addDelegate(CityRowDelegate(onItemClick))
        delegatesManager.addDelegate(CurrencyAdapter(onItemClick))
        delegatesManager.addDelegate(TradeTypeDelegate(onItemClick))
    }

    private class CityRowDelegate(private val onItemClick: (Any) -> Unit) : AdapterDelegate<List<Any>>() {
        override fun isForViewType(items: List<Any>, position: Int) = items[position] is CityData

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(parent.inflate(LayoutRes.bottom_sheet_simple_item)) {}

        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val city = items[position] as CityData
            holder.itemView.findViewById<TextView>(IdRes.title).text = city.city
            holder.itemView.findViewById<View>(IdRes.viewLine).visibility = if (position == 0) View.GONE else View.VISIBLE
            holder.itemView.setOnClickListener { onItemClick(city) }
        }
    }
}
