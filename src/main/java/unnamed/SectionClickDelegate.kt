package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The title of a list of sections (SectionListItem) as a clickable header (list_item_title): a tap
 * opens the sections by their title through the section listener.
 */
class SectionClickDelegate(private val onSectionClickListener: SectionClickListener) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is SectionListItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SectionTitleViewHolder(ViewUtils.inflate(parent, LayoutIds.list_item_title))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as SectionTitleViewHolder).bind(items[position] as SectionListItem)
    }

    private inner class SectionTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView? = itemView.findViewById(IdResources.newsTitle)

        fun bind(item: SectionListItem) {
            title?.text = item.title
            itemView.setOnClickListener { onSectionClickListener.onSectionTitleClicked(item.title) }
        }
    }
}
