/*
 * Shows ArticleSection entries as photo-of-the-day cards in a RecyclerView delegate list.
 * onBindViewHolder casts the row to PhotoViewHolder and calls bind. bind sizes the card to the
 * column width, fills the title and date, loads a resized image with the injected Glide
 * RequestManager, and wires the share and click actions. recycle clears the image through
 * ImageUtils.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.news.presentation.utils.getColumnWidth

/**
 * Adapter for photo of the day.
 */
class PhotoOfTheDayAdapter(private val listener: SectionClickListener,
                           private val glide: RequestManager
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Any ArticleSection row is claimed, and the casts in onBindViewHolder rely on this check.
        return items[position] is ArticleSection
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val bundle = holder as PhotoViewHolder
        val item = items[position] as ArticleSection
        bundle.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PhotoViewHolder(parent.inflate(R.layout.list_photo_of_the_day))

    /**
     * View holder for photo views
     */
    private inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), RatingViewHolderCallbacks {
        val imageView: ImageView = itemView.findViewById(R.id.mainPhoto)
        private val titleView: TextView = itemView.findViewById(R.id.title)
        private val dateView: TextView = itemView.findViewById(R.id.date)
        private val shareView: View = itemView.findViewById(R.id.share)

        override fun recycle() {
            ImageUtils.clearImages(imageView)
        }

        private fun stripHtml(str: String?): String {
            // Null gives "". "&nbsp;" is replaced before the bare "&nbsp", so no stray ";" is
            // left. The lazy regex drops each tag on its own. Example: "a<b>c</b>" gives "ac".
            return str?.replace("\r", " ")
                ?.replace("\n", " ")
                ?.replace("&nbsp;", " ")
                ?.replace("<.*?(>|/>)".toRegex(), "")
                ?.replace("&nbsp", " ") ?: ""
        }

        /**
         * Loads photo using glide and url
         */
        private fun loadImage(url: String) {
            val options = RequestOptions()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(ColorDrawable(ContextCompat.getColor(itemView.context, R.color.background_middle)))
                    .centerCrop()
            glide.load(Uri.parse(url))
                    .apply(options)
                    .into(imageView)
        }

        /**
         * Binds photo item to views
         *
         *
         * @param photoItem - photo item
         */
        fun bind(photoItem: ArticleSection) {
            val context = itemView.context
            val width = context.getColumnWidth()
            // The card width becomes the column width, and the same width is passed to
            // getResizedUrl below so the requested image size follows the card.
            itemView.layoutParams.width = width
            // The tag is only updated while the holder has an adapter position; otherwise the
            // previous tag stays.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                imageView.tag = adapterPosition
            }

            titleView.text = stripHtml(photoItem.header)
            dateView.text = formatDateString(photoItem.publishAt, dateFormatInstance, false)

            // The image's own width and height go with the column width to build the resized url.
            // That same url is later handed to the click listener.
            val imageUrl = getResizedUrl(PageRequest(photoItem.image.imageUrl, photoItem.image.width,
                    photoItem.image.height, width))
            loadImage(imageUrl)

            // An empty url hides the share button. The share listener is only attached when the
            // button is shown.
            if (photoItem.url.isNotEmpty()) {
                shareView.visibility = View.VISIBLE
                shareView.setOnClickListener {
                    ToastUtils.shareText(itemView.context, photoItem.url)
                }
            } else {
                shareView.visibility = View.GONE
            }

            // A click reports the section's position together with the resized url and the
            // ImageView that shows it.
            itemView.setOnClickListener {
                listener.onSectionItemClicked(photoItem.position, imageUrl, imageView)
            }
        }
    }
}
