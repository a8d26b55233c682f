/*
 * Adapter delegate that claims ExpanderItem rows, inflates them into WeatherViewHolder2 and binds
 * the item's content and details together with the row position and the shared TabStateHost.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ExpanderAdapterDelegate(private val expanderStateSaver: TabStateHost) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WeatherViewHolder2(ViewUtils.inflate(parent, (LayoutRes2.list_item_current)))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ExpanderItem
    }

    /**
     * Payloads are ignored, so partial updates rebind the whole row.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as WeatherViewHolder2
        val item = items[position] as ExpanderItem
        viewHolder.bind(item.content, item.details, position, expanderStateSaver)
    }
}
