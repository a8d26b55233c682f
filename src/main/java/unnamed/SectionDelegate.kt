/*
 * Draws content entries of a sectioned list as article rows. An entry is either a bare ContentItem
 * or a SectionItem wrapping one. Wrapped entries also get their section layout applied to the row
 * view before the news binding.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SectionDelegate(private val index: Int,
                      private val onSectionClickListener: SectionClickListener,
                      private val glide: RequestManager,
                      private val requiresAccentLine: (Int) -> Boolean
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsItemViewHolder(glide,
                ViewUtils.inflate(parent, LayoutIds.list_article))
    }

    /**
     * Because && binds tighter than ||, this matches a SectionItem whose item is a ContentItem, or
     * a ContentItem on its own.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SectionItem && (items[position] as SectionItem).item is ContentItem ||
                items[position] is ContentItem
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as NewsItemViewHolder

        val item = items[position]
        val s = if (item is SectionItem) {
            val sectionItem = item as SectionItem
            val s: ContentItem = sectionItem.item as ContentItem
            sectionItem.getSectionLayoutParams().decorate(viewHolder.itemView)
            s
        } else {
            item as ContentItem
        }

        // The accent line is decided by adapter position; index is this delegate's constructor
        // value, passed through unchanged.
        viewHolder.bindNews(s.content, requiresAccentLine.invoke(position), onSectionClickListener, index)
    }
}
