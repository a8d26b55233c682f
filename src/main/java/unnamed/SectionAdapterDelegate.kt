package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SectionAdapterDelegate(private val onSectionClickListener: SectionClickListener) : BaseItemAdapter() {

    override fun onBindViewHolder(items: List<*>, i: Int, viewHolder: RecyclerView.ViewHolder, list: List<*>) {
        (viewHolder as TitleViewHolder).let {
            val item = items[i]
            val title = when (item) {
                is SectionItem -> {
                    // A SectionItem reaching here must wrap a HeaderItem, which isForViewType
                    // checks; anything else makes this cast throw.
                    val header = item.item as HeaderItem
                    // Only wrapped headers get a column type and section decoration. Bare
                    // HeaderItems are bound without them.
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

    /**
     * Accepts headers both bare and wrapped in a SectionItem.
     */
    override fun isForViewType(items: List<*>, i: Int): Boolean {
        val item = items[i]
        return item is SectionItem && item.item is HeaderItem
                || item is HeaderItem
    }
}
