package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * An article given to a section's grid as a plain item (NewsDataItem), drawn as the section's news
 * card (list_article, NewsItemViewHolder) laid out for a grid of spanCount columns. A tap opens the
 * article through the section listener.
 */
class SpanSectionDelegate(
    private val onSectionClickListener: SectionClickListener,
    private val glide: RequestManager,
    private val spanCount: Int
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is NewsDataItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsItemViewHolder(glide, ViewUtils.inflate(parent, LayoutIds.list_article))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item = items[position] as NewsDataItem
        (holder as NewsItemViewHolder).bindNews(item.newsData, false, onSectionClickListener, spanCount)
    }
}
