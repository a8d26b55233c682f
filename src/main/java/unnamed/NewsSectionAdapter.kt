/*
 * Adapter delegate for news rows in a mixed RecyclerView list. It claims a position when the entry
 * is news content, inflates the news column layout for it and binds that content's details. An
 * entry may arrive bare or wrapped in a section item; when it is wrapped, the section's layout
 * params decorate the row's view before binding. Binding fills the title with read colouring, the
 * view count and the comment count. It also sets a click handler that reports the news id and
 * marks the title as read.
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

/**
 * Handles raw list entries that are either a bare ContentItem or a SectionItem wrapping one. a checks
 * the type, b binds and c creates holders.
 */
class NewsSectionAdapter(private val sectionClickListener: SectionClickListener) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(o: List<Any>, position: Int): Boolean {
        return isSectionItem(o, position)
    }

    override fun onBindViewHolder(o: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        bindItems(o, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // One holder type serves both bare and wrapped entries.
        return NewsViewHolder(ViewUtils.inflate(parent, LayoutIds.list_column_news))
    }

    protected fun isSectionItem(items: List<*>?, position: Int): Boolean {
        // Matches a SectionItem whose item is a ContentItem, or a bare ContentItem: the news that
        // bindItems binds. Throws if items is null, and position must be in range.
        return items!![position] is SectionItem && (items[position] as SectionItem?)!!.item is ContentItem || items[position] is ContentItem
    }

    protected fun bindItems(items: List<*>?, position: Int, holder: RecyclerView.ViewHolder?, payloadsList: List<*>?) {
        // The holder must be the NewsViewHolder created by onCreateViewHolder; the cast throws for
        // any other type, and the later !! throws for null.
        val newsViewHolder = holder as NewsViewHolder?
        val rawItem = items!![position]
        // section is assigned exactly once on either branch, so it can be a val declared before
        // the run block.
        val section: Item2
        run {
            if (rawItem is SectionItem) {
                section = rawItem.item as Item2
                // Only wrapped entries carry layout params, and these must be non-null or the !!
                // throws.
                val marginSpanDecoration = rawItem.getSectionLayoutParams()
                marginSpanDecoration!!.decorate(newsViewHolder!!.itemView)
            } else {
                section = rawItem as Item2
            }
        }
        // isSectionItem accepts only ContentItem entries, so this cast holds for positions this
        // delegate claimed.
        val newsData = (section as ContentItem).newsDetails
        newsViewHolder!!.bind(newsData)
    }

    private inner class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        private val viewsView: TextView
        private val commentsView: TextView
        private val commentsIconView: ImageView
        private val groupCommentsView: Group
        private val textColor: Int
        private val readMarkTextColor: Int

        fun bind(newsData: NewsDetails2) {
            HtmlTextUtils.setHtmlText(titleView, newsData.title, null)
            // setReadColor chooses between the normal colour and the read-mark colour, both
            // resolved once in init.
            setReadColor(titleView, newsData, textColor, readMarkTextColor)
            // The comments group is made visible on every bind.
            ViewUtils.show(groupCommentsView)
            // The listener is replaced on each bind, so a recycled row opens its current news id.
            // The colour change marks the title as read right away, without a rebind.
            itemView.setOnClickListener {
                sectionClickListener.onSectionOpened(newsData.id)
                titleView.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.read_mark_text_color))
            }
            viewsView.text = newsData.viewsCount.toString()
            updateComments(commentsView, commentsIconView, newsData.commentsCount, itemView.context)
        }

        /**
         * Views and colours are looked up once per holder rather than on every bind.
         */
        init {
            titleView = itemView.findViewById(IdRes2.title)
            viewsView = itemView.findViewById(IdRes2.views)
            commentsView = itemView.findViewById(IdRes2.comments)
            commentsIconView = itemView.findViewById(IdRes2.commentsIcon)
            groupCommentsView = itemView.findViewById(IdRes2.groupCommentsView)
            textColor = ContextCompat.getColor(itemView.context, ColorIds.text_color)
            readMarkTextColor = ContextCompat.getColor(itemView.context, ColorIds.read_mark_text_color)
        }
    }
}
