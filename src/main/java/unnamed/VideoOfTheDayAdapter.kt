/*
 * Adapter delegate that shows each ArticleData entry as a video-of-the-day card sized to the
 * column width. Binding strips HTML from the header and formats the publish time. It shows a share
 * button only when an article URL exists and loads the category image into the main view with the
 * given Glide RequestManager. A tap on the card or on the play icon reports the item index to the
 * SectionClickListener, and recycle clears the loaded image.
 */
package unnamed

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.presentation.utils.getColumnWidth
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class VideoOfTheDayAdapter(
    private val listener: SectionClickListener,
    private val glide: RequestManager
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.list_video_of_the_day)
        return VideoViewHolder(view)
    }

    /**
     * Takes any ArticleData at the position, whatever its other fields hold.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ArticleData
    }

    /**
     * Relies on isForViewType having matched ArticleData, and on onCreateViewHolder creating only
     * VideoViewHolder, for both casts to hold.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as VideoViewHolder).bind(items[position] as ArticleData)
    }

    private inner class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view),
        RatingViewHolderCallbacks {
        private val mainVideo: ImageView = view.findViewById(R.id.mainVideo)
        private val playIcon: ImageView = view.findViewById(R.id.playBackIcon)
        private val titleView: TextView = view.findViewById(R.id.title)
        private val dateView: TextView = view.findViewById(R.id.date)
        private val shareButton: View = view.findViewById(R.id.share)

        /**
         * Null input gives an empty string. Line breaks and "&nbsp;" become spaces and tags are
         * removed. A bare "&nbsp" without its semicolon is replaced last. Example:
         * "<b>Hi</b>&nbsp;\nthere" gives "Hi  there".
         */
        private fun stripHtml(html: String?): String {
            var text = ""

            html?.let {
                text = html.replace("\r", " ")
                text = text.replace("\n", " ")
                text = text.replace("&nbsp;", " ")
                // The non-greedy match removes each tag up to its first closing bracket, so
                // "<br/>" and "<p class=x>" are both removed.
                text = text.replace("<.*?(>|/>)".toRegex(), "")
                text = text.replace("&nbsp", " ")
            }

            return text
        }

        private fun loadThumbnail(url: String) {
            // Turns animation off, keeps the decoded resource in the disk cache, and center-crops
            // the image to fill the view.
            val options = RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop()
            glide.load(Uri.parse(url))
                .apply(options)
                .into(mainVideo)
        }

        /**
         * Called through RatingViewHolderCallbacks, this clears the thumbnail with ImageUtils.
         */
        override fun recycle() {
            ImageUtils.clearImages(mainVideo)
        }

        fun bind(videoItem: ArticleData) {
            // The width is set on every bind so each card matches the current column width. The
            // view must already have layout params, or the width assignment fails.
            val columnWidth = itemView.context.getColumnWidth()
            with(itemView.layoutParams) {
                width = columnWidth
            }

            titleView.text = stripHtml(videoItem.header)
            dateView.text = DateImageUtils.formatDateTime(videoItem.publishAt, DateImageUtils.getDateFullFormat(), false)

            // Both branches set visibility, so a recycled holder never keeps the last item's share
            // state. Example: an empty articleUrl hides the button.
            if (videoItem.articleUrl.isNotEmpty()) {
                shareButton.visibility = View.VISIBLE
                shareButton.setOnClickListener { ToastUtils.shareText(itemView.context, videoItem.articleUrl) }
            } else {
                shareButton.visibility = View.GONE
            }

            // The thumbnail comes from the category's imageUrl; when the category is null, nothing
            // is loaded.
            videoItem.category?.let {
                loadThumbnail(it.imageUrl)
            }

            // The card and the play icon send the same index, so both taps act the same way.
            itemView.setOnClickListener {
                listener.onSectionSelected(videoItem.index)
            }

            playIcon.setOnClickListener { listener.onSectionSelected(videoItem.index) }
        }
    }
}
