package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Renders the bottom loading row for BottomLoadingItem entries; the row carries no data.
 */
class LoadingAdapter : AdapterDelegate<List<Item2>>() {

    override fun isForViewType(items: List<Item2>, pos: Int): Boolean {
        return isLoadingItem(items, pos)
    }

    override fun onBindViewHolder(items: List<Item2>, pos: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        bindLoadingItem(items, pos, holder, payloads)
    }

    /**
     * Each holder is a plain inflated view with nothing customized per item.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = ViewUtils.inflate(parent, LayoutIds.list_item_bottom_loading)
        return LoadingViewHolder(itemView)
    }

    /**
     * The loading row has no data, so nothing is bound.
     * @param items all list items
     * @param pos position of an item in the list
     * @param holder RecyclerView.ViewHolder to be bound
     * @param payloads payload
     */
    protected fun bindLoadingItem(items: List<Item2>, pos: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

    }

    /**
     * @param items all list items
     * @param pos position of an item in the list
     * @return true if the item in the position is the bottom loading placeholder
     */
    protected fun isLoadingItem(items: List<Item2>, pos: Int): Boolean {
        return items[pos] is BottomLoadingItem
    }

    private inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
