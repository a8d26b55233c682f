/*
 * Shows a VideoItem as a thumbnail sized to the list width, with optional HTML title and author.
 * Tapping the row passes the item's videoUrl to listener.openVideo. The three views are looked up
 * as nullable and every use is guarded, so binding still works if the layout lacks one of them.
 * bindVideoItem sizes the thumbnail's layout params from the photo's dimensions and the parent
 * width, loads the resized URL, then fills the captions. recycle clears the thumbnail image.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.Locale
import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.news.presentation.utils.setupSelectionMenu
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.FrameListener
import unnamed.R
import unnamed.Recyclable
import com.bumptech.glide.request.RequestOptions
import unnamed.ScreenNavigator
import unnamed.VideoItem
import unnamed.clearImages
import unnamed.computeSize
import unnamed.inflate
import unnamed.getResizedUrl
import unnamed.setHtmlText
import unnamed.setVisible

class VideoDelegate(private val listener: FrameListener, private val glide: RequestManager) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return VideoViewHolder(parent.inflate(R.layout.details_item_video), parent.width)
    }

    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        return items[i] is VideoItem
    }

    override fun onBindViewHolder(items: List<Any>, i: Int, viewHolder: RecyclerView.ViewHolder, list: List<Any>) {
        (viewHolder as VideoViewHolder).bindVideoItem(items[i] as VideoItem)
    }

    private inner class VideoViewHolder(itemView: View, private val width: Int) : RecyclerView.ViewHolder(itemView), Recyclable {
        /**
         * Nullable because findViewById may not find the id in the inflated layout; each access
         * checks before use.
         */
        private val photoView: ImageView?
        private val titleView: TextView?
        private val authorView: TextView?

        init {
            photoView = itemView.findViewById(R.id.photo)
            titleView = itemView.findViewById(R.id.title)
            authorView = itemView.findViewById(R.id.author)
        }

        private fun loadThumbnail(photo: String?) {
            // A background_middle placeholder fills the sized view while loading, and
            // dontTransform stops Glide from applying any transformation to the image.
            val options = RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.color.background_middle).dontTransform();
                if (photoView != null) {
                    glide.load(Uri.parse(photo)).apply(options).into(photoView)
                }
        }

        private fun showAuthor(author: String?) {
            if (author == null || author.isEmpty()) {
                if (authorView != null) {
                    authorView.visibility = View.GONE
                }
            } else {
                var formattedAuthor: String = author
                // Wraps the author in R.string.video_author unless the text already contains
                // "видео" in any letter case.
                if (!formattedAuthor.toLowerCase(Locale.ROOT).contains("видео")) {
                    formattedAuthor = itemView.context.resources.getString(R.string.video_author, author)
                }
                if (authorView != null) {
                    // Links in the author HTML open through listener.openLink.
                    setHtmlText(authorView, formattedAuthor, object : ScreenNavigator {
                        override fun navigateTo(link: String) {
                            listener.openLink(link)
                        }
                    })
                    authorView.setupSelectionMenu(listener)
                    authorView.visibility = View.VISIBLE
                }
            }
        }

        private fun showTitle(title: String?) {
            // A null or empty title hides the view, so a recycled row never shows a previous
            // video's title.
            if (title == null || title.isEmpty()) {
                if (titleView != null) {
                    titleView.visibility = View.GONE
                }
            } else {
                if (titleView != null) {
                    setHtmlText(titleView, title, object : ScreenNavigator {
                        override fun navigateTo(link: String) {
                            listener.openLink(link)
                        }
                    })
                    titleView.setupSelectionMenu(listener)
                    titleView.visibility = View.VISIBLE
                }
            }
        }

        override fun recycle() {
            if (photoView != null) {
                clearImages(photoView)
            }
        }

        fun bindVideoItem(videoItem: VideoItem) {
            val photoObject = videoItem.photo
            // Made visible on each bind, since visibility may have been changed on this view
            // elsewhere.
            photoView?.let { setVisible(it, true) }
            val options = PageRequest(photoObject.imageUrl, photoObject.width, photoObject.height, width)
            // The pair from computeSize is taken as width first and height second.
            val size = computeSize(options)
            val newWidth = size.first
            val newHeight = size.second
            // Setting the size before the load starts gives the row its final height before the
            // image arrives.
            photoView?.layoutParams?.width = newWidth
            photoView?.layoutParams?.height = newHeight
            loadThumbnail(getResizedUrl(options))
            showTitle(videoItem.title)
            showAuthor(videoItem.author)
            // The listener is replaced on each bind, so a tap always opens the video of the item
            // bound last.
            itemView.setOnClickListener { listener.openVideo(videoItem.videoUrl) }
        }
    }
}
