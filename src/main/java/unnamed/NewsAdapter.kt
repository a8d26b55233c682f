/*
 * Renders news entries in a RecyclerView as an adapter delegate. onBindViewHolder accepts a bare
 * NewsItem or a SectionItem wrapping one, lets the wrapper's layout params decorate the row, and
 * passes the NewsItem to NewsViewHolder.bind. bind fills the title, comment and view counts, the
 * position badge and the image, choosing Glide options from the adapter's ShapeType.
 * HighlightedNewsItem rows get a trend arrow in the title, a visible badge and an empty image url,
 * while other rows load a resized photo. A row click reports the news id to the
 * SectionClickListener and switches the title to the read colour.
 */
package unnamed

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.news.presentation.utils.setReadColor
import ru.fenroria.news.lib.news.presentation.utils.updateComments

/**
 * Adapter to show news.
 */
class NewsAdapter(
    private val shape: ShapeType,
    private val onSectionClickListener: SectionClickListener
) : AdapterDelegate<List<Any>>() {
    /**
     * Checking the wrapped item's type as well means the casts in onBindViewHolder hold for every
     * row this delegate claims.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val sectionItem = items[position]
        return (sectionItem is SectionItem && sectionItem.item is NewsItem) || sectionItem is NewsItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as NewsViewHolder).run {
            val newsItem = items[position]
            val listNewsItem: NewsItem
            if (newsItem is SectionItem) {
                listNewsItem = newsItem.item as NewsItem
                // Only wrapped items carry section layout params, and they are applied to the row
                // view before binding.
                newsItem.sectionLayoutParams.decorate(holder.itemView)
            } else {
                listNewsItem = newsItem as NewsItem
            }
            bind(listNewsItem, shape)
        }
    }

    /**
     * Creates ViewHolder for news item
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsViewHolder(parent.inflate(R.layout.list_item_news))

    /**
     * View holder for a news list item.
     */
    inner class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.image)
        val titleView: TextView = itemView.findViewById(R.id.title)
        private val positionView: TextView = itemView.findViewById(R.id.position)
        private val commentsView: TextView = itemView.findViewById(R.id.comments)
        private val commentsIconView: ImageView = itemView.findViewById(R.id.commentsIcon)
        private val viewsView: TextView = itemView.findViewById(R.id.views)
        private val viewsIconView: ImageView = itemView.findViewById(R.id.viewsIcon)
        // Both colours are resolved once per holder and handed to setReadColor on every bind.
        private val textColor: Int = ContextCompat.getColor(itemView.context, R.color.text_color)
        private val readTextColor: Int = ContextCompat.getColor(itemView.context, R.color.read_mark_text_color)

        /**
         * Loads news item image with Glide library
         */
        private fun loadImage(url: String, options: RequestOptions) {
            Glide.with(itemView).load(Uri.parse(url)).apply(options).into(imageView)
        }

        private fun bindTitle(listNewsItem: NewsItem) {
            val newsItem = listNewsItem.newsDetails
            val title = newsItem.title
            // Highlighted items show a plain-text title with a trend arrow. Other items keep the
            // HTML title through setHtmlText.
            if (listNewsItem is HighlightedNewsItem) {
                setTitleWithArrow(title, newsItem.trend)
            } else {
                setHtmlText(titleView, newsItem.title, null)
            }
            titleView.setReadColor(newsItem, textColor, readTextColor)
        }

        // For NONE the plain title is set and the method returns with no arrow. UP picks the up
        // arrow, and any other direction picks the down arrow.
        private fun setTitleWithArrow(title: String, affectedRating: SwipeDirection) {
            val plainTitle = htmlToPlainText(title)
            if (affectedRating == SwipeDirection.NONE) {
                titleView.text = plainTitle
                return
            }

            val direction = when (affectedRating) {
                SwipeDirection.UP -> R.drawable.ic_arrow_drop_up
                else -> R.drawable.ic_arrow_drop_down
            }
            val drawable = ContextCompat.getDrawable(itemView.context, direction)
            // The arrow is drawn at half its intrinsic size. If the drawable cannot be loaded, the
            // title is still set with the trailing suffix but no image.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth / 2, drawable.intrinsicHeight / 2)
            val text = "$plainTitle  * "
            var string = SpannableString(text)
            drawable?.apply {
                val image = ImageSpan(this, ImageSpan.ALIGN_BASELINE)
                // The span covers the '*' in the two-space, star, space suffix, so the star is
                // drawn as the arrow. Example: title "Ab" gives "Ab  * " of length 6, so the span
                // runs from 4 until 5, which is the star.
                string.setSpan(image, string.length - 2, string.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            titleView.setText(string, TextView.BufferType.SPANNABLE)
        }

        /**
         * Binds news item data.
         */
        fun bind(listNewsItem: NewsItem, shape: ShapeType) {
            val newsItem = listNewsItem.newsDetails
            bindTitle(listNewsItem)
            updateComments(commentsView, commentsIconView, newsItem.commentsCount, itemView.context)
            viewsView.text = newsItem.viewsCount.toString()

            // The badge is set to GONE for non-highlighted items so a recycled row does not keep
            // an earlier badge.
            if (listNewsItem is HighlightedNewsItem) {
                positionView.visibility = View.VISIBLE
                positionView.text = listNewsItem.badgeCount.toString()
            } else {
                positionView.visibility = View.GONE
            }

            // The when covers both ShapeType values. Both use DATA disk caching and no animation,
            // and differ only in placeholder and crop.
            val options = when (shape) {
                ShapeType.CIRCLE -> {
                    RequestOptions()
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(ContextCompat.getDrawable(itemView.context, R.drawable.placeholder_round))
                            .circleCrop()
                }
                ShapeType.RECTANGLE -> {
                    RequestOptions()
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(ColorDrawable(ContextCompat.getColor(itemView.context, R.color.background_middle)))
                            .centerCrop()
                }
            }

            // Highlighted items load an empty url instead of a photo. Other items request a
            // resized url with limit 400, and a missing mainPhoto passes an empty source url.
            val croppedUrl = if (listNewsItem is HighlightedNewsItem) {
                ""
            } else {
                getResizedUrl(PageRequest(newsItem.mainPhoto?.imageUrl ?: "", limit = 400))
            }
            loadImage(croppedUrl, options)

            // The listener is replaced on each bind so it captures the current item's id, and the
            // title changes to the read colour at the moment of the click.
            itemView.setOnClickListener {
                onSectionClickListener.onSectionOpened(newsItem.id)
                titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.read_mark_text_color))
            }
        }
    }
}
