/*
 * Shows a photo entry in the details list: an image sized from the item's dimensions, an optional
 * HTML caption and an optional author line whose links go to the listener. The delegate claims
 * AuthorInfo entries and creates PhotoHolder with the parent width at creation time. Each bind
 * computes the image box, applies it to the image view, fills the texts and then starts a Glide
 * load. recycle passes the image view to ImageUtils.clearImages. The caption and author share one
 * font size, scaled from the caption's inflated size.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.news.presentation.utils.setupSelectionMenu

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.AuthorInfo
import unnamed.ColorRes
import unnamed.CurrencyChartView
import unnamed.DateImageUtils
import unnamed.FontAwareViewHolder
import unnamed.FrameListener
import unnamed.HtmlTextUtils
import unnamed.IdRes
import unnamed.ImageUtils
import unnamed.LayoutIds
import unnamed.Recyclable
import unnamed.ScreenNavigator
import unnamed.StringRes
import unnamed.inflate

class ImageDelegate(private val listener: FrameListener,
                     private val fontController: CurrencyChartView,
                     private val glide: RequestManager)
    : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is AuthorInfo
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder as PhotoHolder
        holder.bind(items[position] as AuthorInfo)
    }

    /**
     * The parent width is captured once here and later used as the available width when sizing the
     * photo.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PhotoHolder(parent.inflate(LayoutIds.details_item_photo), parent.width, fontController)
    }

    inner class PhotoHolder(itemView: View, private val width: Int, fontController: CurrencyChartView)
        : FontAwareViewHolder(itemView, fontController), Recyclable {

        private val photo: ImageView = itemView.findViewById(IdRes.photo)
        private val title: TextView = itemView.findViewById(IdRes.title)
        private val author: TextView = itemView.findViewById(IdRes.author)
        private val titleTextSize = title.textSize

        fun bind(gifItem: AuthorInfo) {
            subscribeToFontRatio()
            // The item's size and count, plus the stored width, go into a PageRequest with an
            // empty first argument. The returned pair is used as width, then height.
            val sizePair = DateImageUtils.computeSize(PageRequest("", gifItem.size, gifItem.count, width))

            // The box is set before loadPhoto, so the image view already has its final size when
            // the Glide request starts.
            photo.layoutParams.width = sizePair.first
            photo.layoutParams.height = sizePair.second

            bindTitle(gifItem.description)
            bindAuthor(gifItem.author)
            loadPhoto(gifItem.source)
        }

        private fun loadPhoto(s: String) {
            // AUTOMATIC lets Glide choose disk caching per source, and the background_middle
            // colour fills the view until the image arrives.
            val requestOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(ColorRes.background_middle)

            glide.load(Uri.parse(s))
                    .apply(requestOptions)
                    .into(photo)
        }

        private fun bindAuthor(s: String?) {
            if(!s.isNullOrEmpty()) {

                // Author text that does not contain the literal checked here (compared in lower
                // case) is wrapped in the photo_author string. Text that does contain it is shown
                // unchanged.
                val authorLine = if(!s.toLowerCase().contains("фото")) {
                    itemView.context.resources.getString(StringRes.photo_author, s)
                }
                else {
                    s
                }

                // Links in the author line open through listener.openLink, the same as links in
                // the caption.
                HtmlTextUtils.setHtmlText(author, authorLine, object : ScreenNavigator {
                    override fun navigateTo(link: String) {
                        listener.openLink(link)
                    }
                })

                author.setupSelectionMenu(listener)
                author.visibility = View.VISIBLE
            }
            else {
                author.visibility = View.GONE
            }
        }

        private fun bindTitle(s: String?) {
            // A null or empty caption hides the title view. Otherwise the HTML is set with links
            // routed to listener.openLink.
            if(!s.isNullOrEmpty()) {
                HtmlTextUtils.setHtmlText(title, s, object : ScreenNavigator {
                    override fun navigateTo(link: String) {
                        listener.openLink(link)
                    }
                })
                title.setupSelectionMenu(listener)

                title.visibility = View.VISIBLE
            }
            else {
                title.visibility = View.GONE
            }
        }

        override fun recycle() {
            ImageUtils.clearImages(photo)
        }

        /**
         * The author line has no base size of its own, so both views get the caption's base size
         * times ratio, rounded to the nearest pixel. For example, 18 px at ratio 1.1 gives 19.8,
         * which rounds to 20.
         */
        override fun applyFontRatio(ratio: Float) {
            val textSize = Math.round(titleTextSize * ratio)
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            author.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

    }
}
