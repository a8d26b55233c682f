/*
 * Adapter delegate for DetailsForecastHolder items that builds ForecastItemHolder rows from
 * list_item_forecast. It binds each row with the holder's detailsForecast, its adapter position
 * and the TabStateHost passed to the constructor.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ForecastItemDelegate(private val expanderStateSaver: TabStateHost) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = parent.inflate(LayoutRes2.list_item_forecast)
        return ForecastItemHolder(inflater)
    }

    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        return items[i] is DetailsForecastHolder
    }

    /**
     * Both casts assume isForViewType already matched this position, and any other item type would
     * throw ClassCastException.
     */
    override fun onBindViewHolder(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as ForecastItemHolder).bind((items[i] as DetailsForecastHolder).detailsForecast, i, expanderStateSaver)
    }
}
