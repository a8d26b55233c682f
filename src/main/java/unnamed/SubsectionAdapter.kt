/*
 * Adapter delegate that shows a SectionList, bare or wrapped in a SectionItem, as a row holding a
 * nested RecyclerView of its news items. A wrapped entry first lets its sectionLayoutParams
 * decorate the row. Every bind then sets the row's width to the column width and installs a fresh
 * SectionHeaderAdapter in the inner list.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.presentation.ui.adapter.SectionHeaderAdapter
import ru.fenroria.news.lib.news.presentation.utils.getColumnWidth
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SubsectionAdapter(
    private val sectionClickListener: SectionClickListener,
    private val recycledViewPool: RecyclerView.RecycledViewPool?
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(inflate(parent, R.layout.list_subsection))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // Because && binds tighter than ||, this matches either a SectionItem wrapping a
        // SectionList or a bare SectionList.
        return item is SectionItem && item.item is SectionList || item is SectionList
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as ViewHolder
        val entry = items[position]
        val item = if (entry is SectionItem) {
            val sectionItem = entry.item as SectionList
            entry.sectionLayoutParams.decorate(viewHolder.itemView)
            sectionItem
        } else {
            entry as SectionList
        }
        viewHolder.bindNews(item.items)
    }

    private inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val newsRecyclerView: RecyclerView = itemView.findViewById(R.id.newsRecyclerView)

        fun bindNews(newsData: List<Item>) {
            val context = itemView.context
            val columnWidth = getColumnWidth(context)
            itemView.layoutParams.width = columnWidth
            // A new inner adapter is built on every bind, so nothing carries over from the item
            // the holder showed before. Nested scrolling is turned off for the inner list.
            val sectionAdapter = SectionHeaderAdapter(sectionClickListener)
            newsRecyclerView.adapter = sectionAdapter
            newsRecyclerView.isNestedScrollingEnabled = false
            sectionAdapter.setItems(newsData)
            sectionAdapter.notifyDataSetChanged()
        }
    }
}
