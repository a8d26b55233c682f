package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ForecastItemDelegate(private val expanderStateSaver: TabStateHost) : AdapterDelegate() {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = inflate(parent, LayoutRes2.list_item_forecast)
        return ForecastItemHolder(inflater)
    }

    override fun isForItem(items: List<*>, i: Int): Boolean {
        return items[i] is DetailsForecastHolder
    }

    /**
     * The casts rely on isForItem accepting only DetailsForecastHolder rows and on
     * createViewHolder always returning a ForecastItemHolder.
     */
    override fun bindItem(items: List<*>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        (holder as ForecastItemHolder).bind((items[i] as DetailsForecastHolder).detailsForecast, i, expanderStateSaver)
    }
}
