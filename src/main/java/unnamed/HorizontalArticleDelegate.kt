/*
 * Renders the ContentItem entries of a mixed RecyclerView list as horizontal article cards. The
 * adapter sends isForViewType, onCreateViewHolder and onBindViewHolder here. This class inflates
 * the card layout and hands the item's news data to an inner view holder. On each bind, the holder
 * sets the card width to one column and shows the title in its read or unread colour. It then
 * fills in the comment and view counts, loads the main photo through the shared Glide manager, and
 * reports taps to the section click listener.
 */
package unnamed

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.news.presentation.utils.columnWidth as getColumnWidth
import ru.fenroria.news.lib.news.presentation.utils.setReadColor
import ru.fenroria.news.lib.news.presentation.utils.updateComments

class HorizontalArticleDelegate(private val onSectionClickListener: SectionClickListener, private val glide: RequestManager, private val columns: Int) : AdapterDelegate<List<Any>>() {
    /**
     * Claims any position whose item is a ContentItem; the casts in onBindViewHolder depend on
     * this check.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is ContentItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ArticleViewHolder).bind((items[position] as ContentItem).newsData)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return  ArticleViewHolder(parent.inflate(LayoutIds.list_article_horizontal))
    }

    private inner class ArticleViewHolder(itemView: View):RecyclerView.ViewHolder(itemView),
        RatingViewHolderCallbacks {
        private val mainPhoto: ImageView = itemView.findViewById(IdRes2.mainPhoto)
        val title: TextView = itemView.findViewById(IdRes2.title)
        private val views: TextView = itemView.findViewById(IdRes2.views)
        private val comments: TextView = itemView.findViewById(IdRes2.comments)
        private val commentsIcon: ImageView = itemView.findViewById(IdRes2.commentsIcon)
        private val viewsIcon: ImageView = itemView.findViewById(IdRes2.viewsIcon)
        /**
         * Resolved once when the holder is created and reused on every bind by setReadColor.
         */
        private val textColor: Int = ContextCompat.getColor(itemView.context, ColorIds.text_color)
        private val readMarkTextColor: Int =
            ContextCompat.getColor(itemView.context, ColorIds.read_mark_text_color)

        private fun loadPhoto(url: String) {
            // Glide shows a plain background-colour placeholder with no fade animation, and crops
            // the image to fill mainPhoto.
            val options = RequestOptions()
                .dontAnimate()
                .placeholder(ColorDrawable(ContextCompat.getColor(itemView.context, ColorIds.background_middle)))
                .centerCrop()
            glide.load(Uri.parse(url)).apply(options).into(mainPhoto)
        }

        fun bind(newsData: NewsDetails2) {
            val context = itemView.context
            val columnWidth = getColumnWidth(context)
            // Set on every bind, so each card is one column wide whatever width the inflated
            // layout gives.
            itemView.layoutParams.width = columnWidth
            HtmlTextUtils.setHtmlText(title, newsData.title, null)
            setReadColor(title, newsData, textColor, readMarkTextColor)



            // With columns equal to 478, updateComments still runs, with its extra flag set to
            // false, and then the views, the comments and both icons are hidden. Any other value
            // shows the comments through updateComments and the view count as plain text.
            if (columns == 478) {
                updateComments(comments, commentsIcon, newsData.commentsCount, context, false)
                hide(views)
                hide(viewsIcon)
                hide(comments)
                hide(commentsIcon)
            } else {
                updateComments(comments, commentsIcon, newsData.commentsCount, context)
                views.text = newsData.viewsCount.toString()
            }

            val photo = newsData.mainPhoto
            // A missing photo yields an empty URL, which is still resized and handed to Glide.
            val url = photo?.imageUrl ?: ""
            val screenWidth = DateImageUtils.getScreenWidth(context)
            // The resize limit is the full screen width, not the column width applied above.
            val loadUrl = DateImageUtils.getResizedUrl(PageRequest(url, limit = screenWidth))
            loadPhoto(loadUrl)
            // A tap reports the news id and then recolours the title with the read-mark colour at
            // once, without waiting for a rebind.
            itemView.setOnClickListener {
                onSectionClickListener.onSectionOpened(newsData.id)
                title.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.read_mark_text_color)) }
        }

        /**
         * Part of RatingViewHolderCallbacks; clears mainPhoto's image through ImageUtils.
         */
        override fun recycle() {
            ImageUtils.clearImages(mainPhoto)
        }

    }
}
