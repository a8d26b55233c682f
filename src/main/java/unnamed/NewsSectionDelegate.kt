/*
 * Binds compact news rows in a RecyclerView built with AdapterDelegates, accepting either a bare
 * ColumnNewsItem or one wrapped in a SectionItem. The adapter asks isForViewType to route a
 * position here, onCreateViewHolder inflates the row, and onBindViewHolder unwraps the item,
 * applies section decoration when it is wrapped, then hands the news to the holder. Opening an
 * item is reported through SectionClickListener with the news id.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.presentation.utils.setReadColor
import ru.fenroria.news.lib.news.presentation.utils.updateComments
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class NewsSectionDelegate(private val onSectionClickListener: SectionClickListener) :
    AdapterDelegate<List<Any>>() {


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsViewHolder(
            ViewUtils
                .inflate(parent, LayoutIds.new_list_column_news)
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // && binds tighter than ||, so this matches a SectionItem whose inner item is a
        // ColumnNewsItem, or a ColumnNewsItem itself. Any other SectionItem is left for another
        // delegate.
        return items[position] is SectionItem && ((items[position] as SectionItem).item is ColumnNewsItem)
                || items[position] is ColumnNewsItem
    }

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val sectionHolder = holder as NewsViewHolder

        val item = items[position]
        var newsDetails: ColumnNewsItem
        // Only wrapped items carry sectionLayoutParams, so decoration is applied to the item view
        // only on this branch. A bare ColumnNewsItem skips it.
        if (item is SectionItem) {
            // The cast cannot fail here, because isForViewType accepted this position only if the
            // wrapped item is a ColumnNewsItem.
            newsDetails = item.item as ColumnNewsItem
            val sectionItem = item as SectionItem
            val decorateParams = sectionItem.sectionLayoutParams
            decorateParams.decorate(sectionHolder.itemView)
        } else
            newsDetails = item as ColumnNewsItem

        sectionHolder.bindNews(newsDetails.news)

    }


    private inner class NewsViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(R.id.title)
        private val viewsText: TextView = itemView.findViewById(R.id.views)
        private val commentsText: TextView = itemView.findViewById(R.id.comments)
        private val commentsIconView: ImageView = itemView.findViewById(R.id.commentsIcon)
        private val commentsGroup: Group = itemView.findViewById(R.id.groupCommentsView)

        /**
         * Both colors are resolved once per holder and passed to setReadColor on every bind.
         */
        private val textColor: Int = ContextCompat.getColor(itemView.context, R.color.text_color)
        private val readMarkTextColor = ContextCompat.getColor(itemView.context, R.color.read_mark_text_color)

        fun bindNews(newsData: NewsDetails2) {
            HtmlTextUtils.setHtmlText(titleView, newsData.title, null)
            titleView.setReadColor(newsData, textColor, readMarkTextColor)
            // The comments group is hidden on every bind, yet the comment count is still written
            // into commentsText below.
            ViewUtils.gone(commentsGroup)
            // The listener is replaced on each bind, so a recycled holder reports the id of the
            // news it now shows. The title switches to the read color at once, without waiting for
            // a rebind.
            itemView.setOnClickListener {
                onSectionClickListener.onSectionOpened(newsData.id)
                titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.read_mark_text_color))
            }
            viewsText.text = newsData.viewsCount.toString()
            commentsText.updateComments(commentsIconView, newsData.commentsCount, itemView.context)

        }
    }

}
