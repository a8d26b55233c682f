/*
 * Renders InstagramItem entries as a card with an image, a title and a subtitle. The holder is
 * inner so that it can use the delegate's Glide RequestManager for the image and its FrameListener
 * for card taps. bind sets the texts and their visibility, starts the image load and replaces the
 * click listener. recycle clears the image through clearImages.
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
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.FrameListener
import unnamed.IdRes
import unnamed.InstagramItem
import unnamed.LayoutIds
import unnamed.RatingViewHolderCallbacks
import unnamed.clearImages
import unnamed.inflate
import com.bumptech.glide.request.RequestOptions

class InstagramDelegate(
        private val listener: FrameListener,
        private val glide: RequestManager
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is InstagramItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return InstagramHolder(parent.inflate(LayoutIds.details_item_instagram))
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as InstagramHolder).bind(items[position] as InstagramItem)
    }

    private inner class InstagramHolder(itemView: View) : RecyclerView.ViewHolder(itemView), RatingViewHolderCallbacks {

        private val imageView: ImageView = itemView.findViewById(IdRes.instagramImage)
        private val titleView: TextView = itemView.findViewById(IdRes.instagramTitle)
        private val subtitleView: TextView = itemView.findViewById(IdRes.instagramSubtitle)
        private val cardView: View = itemView.findViewById(IdRes.instagramCard)

        /**
         * An empty title or subtitle hides its view with GONE, so it takes no space. A non-empty
         * value sets the text and sets VISIBLE again, because a reused holder may still be hidden
         * from an earlier item.
         */
        fun bind(instagramItem: InstagramItem) {
            if (!instagramItem.title.isEmpty()) {
                titleView.text = instagramItem.title
                titleView.visibility = View.VISIBLE
            } else {
                titleView.visibility = View.GONE
            }
            if (!instagramItem.subtitle.isEmpty()) {
                subtitleView.text = instagramItem.subtitle
                subtitleView.visibility = View.VISIBLE
            } else {
                subtitleView.visibility = View.GONE
            }
            loadImage(instagramItem.imageUrl)
            cardView.setOnClickListener { view -> onCardClicked(instagramItem, view) }
        }

        /**
         * DiskCacheStrategy.RESOURCE caches the decoded and transformed result rather than the
         * source data. dontAnimate shows the image without a transition, and centerCrop fills the
         * view. Uri.parse does not validate the string, so a malformed url is passed to Glide
         * unchanged.
         */
        private fun loadImage(url: String) {
            glide.load(Uri.parse(url))
                    .apply(RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop())
                    .into(imageView)
        }

        override fun recycle() {
            imageView.clearImages()
        }

        /**
         * Opens the item's url, not its imageUrl, through the listener.
         */
        private fun onCardClicked(instagramItem: InstagramItem, view: View) {
            listener.openInstagram(instagramItem.url)
        }

    }

}
