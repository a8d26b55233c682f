/*
 * Adapter delegate that claims each PriceFilterItem position in a mixed list and shows it as a
 * title row inflated from filter_list_currency_title.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CurrencyTitleDelegate() : AdapterDelegate<List<Any>>() {


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TitleViewHolder(parent.inflate(LayoutRes.filter_list_currency_title))
    }

    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        return items[i] is PriceFilterItem
    }

    /**
     * Binding is empty, so the row shows only what the layout holds, whatever the item's data.
     */
    override fun onBindViewHolder(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {}


    private inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
