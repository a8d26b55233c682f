/*
 * Adapter delegate that shows header rows with TitleViewHolder, whether the header stands alone or
 * is wrapped in a SectionItem. isForViewType claims both shapes; onBindViewHolder unwraps a
 * SectionItem, applies its layout decoration to the row view, then binds the header with the click
 * listener.
 */
package unnamed

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SectionAdapterDelegate(private val onSectionClickListener: SectionClickListener) : AdapterDelegate<List<Any>>() {

    override fun onBindViewHolder(items: List<Any>, i: Int, viewHolder: RecyclerView.ViewHolder, list: List<Any>) {
        (viewHolder as TitleViewHolder).let {
            val item = items[i]
            val title = when (item) {
                is SectionItem -> {
                    // The cast holds because isForViewType only accepts SectionItems that wrap a
                    // HeaderItem.
                    val header = item.item as HeaderItem
                    item.sectionLayoutParams.decorate(viewHolder.itemView)
                    header
                }
                else -> item as HeaderItem
            }
            it.bind(title, onSectionClickListener)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return TitleViewHolder(viewGroup.inflate(LayoutIds.list_item_title))
    }

    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        val item = items[i]
        return item is SectionItem && item.item is HeaderItem
                || item is HeaderItem
    }
}
