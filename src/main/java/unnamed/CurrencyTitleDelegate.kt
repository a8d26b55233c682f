package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CurrencyTitleDelegate() : AdapterDelegate() {


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TitleViewHolder(inflate(parent, LayoutRes.filter_list_currency_title))
    }

    /**
     * Every PriceFilterItem row shows the same currency title, so bindItem leaves the inflated
     * view unchanged.
     */
    override fun isForItem(items: List<*>, i: Int): Boolean {
        return items[i] is PriceFilterItem
    }

    override fun bindItem(items: List<*>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {}


    private inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
