/*
 * RecyclerView adapter base that keeps rows in the public items list and hands view types, holder
 * creation and binding to an AdapterDelegatesManager that subclasses fill with delegates. The list
 * sends no change notifications itself, so code that edits items has to notify the adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

abstract class BaseItemAdapter<ItemType, out Model> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected val delegatesManager = AdapterDelegatesManager<List<ItemType>>()
    /**
     * Same manager as delegatesManager under another name.
     */
    protected val delegateManager get() = delegatesManager
    val items: MutableList<ItemType> = ArrayList()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // A holder implementing both Recyclable and Clearable gets recycle first, then clear.
        if (holder is Recyclable) {
            holder.recycle()
        }
        if (holder is Clearable) {
            holder.clear()
        }
    }

    fun getItem(position: Int): ItemType? {
        // Positions at or past the end return null instead of throwing.
        if (position < items.size) {
            return items[position]
        }
        return null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }
}
