/*
 * Adapter delegate for the SearchFilterItem row, which shows the FilterController's current city
 * name. Binding fills the text, routes row clicks to ScreenCallbacks.onContentShown and registers
 * a city listener, so later city changes update the TextView without a rebind. Payloads are
 * ignored.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class FilterListAdapter3(private val filterController: FilterController, private val filterListListener: ScreenCallbacks) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CityViewHolder(ViewUtils.inflate(parent, (LayoutRes.filter_list_city)))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SearchFilterItem
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val cityViewHolder = holder as CityViewHolder
        cityViewHolder.bindCity()
    }

    /**
     * Inner class so holders can reach the delegate's controller and callbacks.
     */
    private inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cityView: TextView

        fun bindCity() {
            cityView.setText(filterController.cityName)
            itemView.setOnClickListener { filterListListener.onContentShown() }

            // Runs on every bind and captures this holder's cityView, so the text follows later
            // city changes.
            filterController.setCityListener(object  : FilterController.CityListener{
                override fun onCityChanged() {
                    cityView.setText(filterController.cityName)
                }
            })

        }

        init {
            cityView = itemView.findViewById(IdRes.city)
        }
    }
}
