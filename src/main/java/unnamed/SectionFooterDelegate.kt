package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * An article that closes a section (a NewsSectionItem, bare or wrapped in a SectionItem), shown
 * as an article card; its accent line is drawn when hasAccentLine says so for its position.
 */
class SectionFooterDelegate(
    private val onSectionClickListener: SectionClickListener,
    private val hasAccentLine: (Int) -> Boolean,
    private val glide: RequestManager,
    private val index: Int
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsItemViewHolder(glide, ViewUtils.inflate(parent, LayoutIds.list_article))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is SectionItem && item.item is NewsSectionItem || item is NewsSectionItem
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as NewsItemViewHolder
        val item = items[position]
        val footer = if (item is SectionItem) {
            item.sectionLayoutParams.decorate(viewHolder.itemView)
            item.item as NewsSectionItem
        } else {
            item as NewsSectionItem
        }
        viewHolder.bindNews(footer.newsData, hasAccentLine(position), onSectionClickListener, index)
    }
}

/** The same delegate under the name FeedAdapter uses. */
typealias SectionFollowDelegate = SectionFooterDelegate
