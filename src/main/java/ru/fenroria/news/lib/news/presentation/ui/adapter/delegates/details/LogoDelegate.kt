/*
 * Renders ImageDetail rows of a details list and routes their taps to the FrameListener passed in.
 * The adapter-delegate framework calls isForViewType to decide which rows this delegate owns.
 * onCreateViewHolder builds a LogoViewHolder that remembers the parent's width. Binding loads the
 * picture through Glide and shows an optional HTML caption. Taps on caption links go to
 * listener.openLink and taps on the picture go to listener.openLogo.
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
import com.bumptech.glide.request.RequestOptions
import ru.fenroria.news.lib.core.entity.PageRequest
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.DateImageUtils
import unnamed.FrameListener
import unnamed.HtmlTextUtils
import unnamed.IdRes2
import unnamed.ImageDetail
import unnamed.ImageUtils
import unnamed.LayoutIds
import unnamed.NumberParser
import unnamed.Recyclable
import unnamed.ResIds
import unnamed.ScreenNavigator
import unnamed.ViewUtils

class LogoDelegate(private val listener: FrameListener, private val glide: RequestManager) : AdapterDelegate<List<Any>>() {


    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ImageDetail
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as LogoViewHolder).bindLogo(items[position] as ImageDetail)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // parent.width is read once here, so a holder keeps the width the list had when the holder
        // was created, and that width is 0 if the parent has not been laid out yet.
        return LogoViewHolder(ViewUtils.inflate(parent, LayoutIds.details_item_logo), parent.width)
    }

    private inner class LogoViewHolder(itemView: View, private val width: Int) : RecyclerView.ViewHolder(itemView), Recyclable {
        private val image: ImageView = itemView.findViewById(IdRes2.photo)
        private val title: TextView = itemView.findViewById(IdRes2.title)
        private fun loadLogo(url: String) {
            // The options turn off animation and transformation, show the placeholder while
            // loading, and use the DATA disk cache, which stores the downloaded source rather than
            // decoded or resized results.
            val options = RequestOptions()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(ResIds.background_middle)
                    .dontTransform()
            glide.load(Uri.parse(url))
                    .apply(options)
                    .override(600, 200)
                    .into(image)
        }

        private fun bindTitle(text: String?) {
            // A null or empty caption hides the TextView, so a reused holder never keeps showing
            // the previous row's text.
            if (text==null || text.isEmpty()) {
                title.visibility = View.GONE
                return
            }

            // Links inside the HTML go through LinkClickListener to the delegate's
            // listener.openLink.
            HtmlTextUtils.setHtmlText(title, text, LinkClickListener(this@LogoDelegate))
            title.visibility = View.VISIBLE
        }

        override fun recycle() {
            // Called when the holder is recycled, so the ImageView drops the previous row's image.
            ImageUtils.clearImages(image)
        }

        fun bindLogo(logoItem: ImageDetail) {
            // The image's width and height and the holder's width are put into PageRequest's page,
            // offset and limit fields, and the URL that DateImageUtils.getResizedUrl returns is
            // what Glide loads.
            loadLogo(DateImageUtils.getResizedUrl(PageRequest(
                    url = logoItem.image.imageUrl,
                    page = logoItem.image.width,
                    offset = logoItem.image.height,
                    limit = width)))
            bindTitle(logoItem.image.imageTitle)
            // The click listener is set again on every bind, so it always captures the item now
            // shown.
            image.setOnClickListener ({ view -> onLogoClicked(logoItem, this@LogoDelegate, view) })
        }

        inner class LinkClickListener(private val delegate: LogoDelegate) : ScreenNavigator {
            override fun navigateTo(link: String) {
                delegate.listener.openLink(link)
            }
        }
    }

    companion object {
        private fun onLogoClicked(logoItem: ImageDetail, delegate: LogoDelegate, view: View?) {
            // When NumberParser.isNullOrEmpty reports the row's url, the tap is ignored.
            if (NumberParser.isNullOrEmpty(logoItem.url)) {
                return
            }
            delegate.listener.openLogo(logoItem.url)
        }
    }


}
