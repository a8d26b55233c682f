/*
 * Renders DetailsPhotoItem entries of the details list as an image with an optional title and
 * author line. PhotoHolder keeps the parent's width from creation. On each bind it combines that
 * width with the item's image URL and dimensions into a PageRequest, and DateImageUtils derives
 * both the view size and the URL that Glide loads from it. Links in the title and author HTML go
 * to listener.openLink, and a tap on the image goes to listener.openPhoto. The font ratio scales
 * both texts from the title's original size, and recycle clears the image view.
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
import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.news.presentation.utils.setupSelectionMenu
import unnamed.CurrencyChartView
import unnamed.DateImageUtils
import unnamed.DetailsPhotoItem
import unnamed.ColorRes
import unnamed.FontAwareViewHolder
import unnamed.FrameListener
import unnamed.HtmlTextUtils
import unnamed.IdRes
import unnamed.ImageUtils
import unnamed.LayoutIds
import unnamed.Recyclable
import unnamed.ScreenNavigator
import unnamed.StringIds
import unnamed.ViewUtils
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.bumptech.glide.request.RequestOptions
import kotlin.math.roundToInt

class PhotoDelegate(
        private val listener: FrameListener,
        private val fontController: CurrencyChartView,
        private val glide: RequestManager) : AdapterDelegate<List<Any>>() {


    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is DetailsPhotoItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // parent.width is read once here and stored in the holder, so every later bind sizes
        // photos for the width the list had when this holder was created.
        return PhotoHolder(ViewUtils.inflate(parent, LayoutIds.details_item_photo),
                parent.width,
                fontController)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PhotoHolder).bindPhoto(items[position] as DetailsPhotoItem)
    }

    private inner class PhotoHolder(itemView: View, private val width: Int,
                                    fontController: CurrencyChartView)
        : FontAwareViewHolder(itemView, fontController), ItemViewProvider, Recyclable {

        val photoView: ImageView = itemView.findViewById(IdRes.photo)
        private val titleView: TextView = itemView.findViewById(IdRes.title)
        private val authorView: TextView = itemView.findViewById(IdRes.author)

        /**
         * Only the title's original pixel size is kept, and the author line is scaled from it as
         * well.
         */
        private val titleTextSize = titleView.textSize

        fun bindPhoto(photo: DetailsPhotoItem) {
            subscribeToFontRatio()
            val pageRequest = PageRequest(photo.imageUrl, photo.width, photo.height, width)
            // computeSize returns a pair that is read as width, then height. Both go into the
            // layout params before the load starts, so the view takes its computed size while the
            // placeholder shows.
            val sizes = DateImageUtils.computeSize(pageRequest)
            val photoWidth = sizes.first
            val photoHeight = sizes.second
            photoView.layoutParams.width = photoWidth
            photoView.layoutParams.height = photoHeight
            bindTitle(photo.imageTitle)
            bindAuthor(photo.author, photo.imageType)
            // The resized URL built from the same PageRequest, not photo.imageUrl, is the one
            // loaded and passed to openPhoto.
            val url = DateImageUtils.getResizedUrl(pageRequest)
            loadImage(url)
            // The listener is replaced on every bind, so a reused holder opens the item it
            // currently shows, identified by photo.position.
            photoView.setOnClickListener { listener.openPhoto(photo.position, url, photoView) }
        }

        /**
         * Maps the known type codes to fixed Russian display labels. Null, empty and any unknown
         * code fall through to the last, default label.
         */
        private fun getImageTypeLabel(imageType: String?): String {
            val safeType = imageType ?: ""
            return when (safeType) {
                "infographics" -> "Инфографика"
                "screenshot" -> "Скриншот"
                "scheme" -> "Схема"
                "sketch" -> "Эскиз"
                "map" -> "Карта"
                "picture" -> "Рисунок"
                "collage" -> "Коллаж"
                else -> "Фото"
            }
        }

        private fun loadImage(url: String?) {
            // dontAnimate drops Glide's transition, RESOURCE caches the decoded result on disk,
            // and dontTransform skips Glide's own scaling, since the view already has its computed
            // size.
            val photoOptions = RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(ColorRes.background_middle)
                    .dontTransform()
            glide.load(Uri.parse(url))
                    .apply(photoOptions)
                    .into(photoView)
        }

        private fun bindAuthor(author: String?, imageType: String?) {
            // With no author the line is hidden. A missing type uses the photo_author string
            // resource with the author as its argument. A present type puts the mapped label
            // first, so type "map" with author X gives the map label, a colon, two spaces and X.
            if (!author.isNullOrEmpty()) {
                val label = when {
                    imageType.isNullOrEmpty() -> itemView.context.resources.getString(StringIds.photo_author, author)
                    else -> "${getImageTypeLabel(imageType)}:  $author"
                }
                HtmlTextUtils.setHtmlText(authorView, label,
                        object : ScreenNavigator {
                            override fun navigateTo(link: String) {
                                listener.openLink(link)
                            }
                        })
                setupSelectionMenu(authorView, listener)
                authorView.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so the hidden line takes no space in the row.
                authorView.visibility = View.GONE
            }
        }

        private fun bindTitle(title: String?) {
            if (!title.isNullOrEmpty()) {
                HtmlTextUtils.setHtmlText(
                        titleView, title,
                        object : ScreenNavigator {
                            override fun navigateTo(link: String) {
                                listener.openLink(link)
                            }
                        }
                )
                setupSelectionMenu(titleView, listener)
                titleView.visibility = View.VISIBLE
            } else {
                // GONE here too, so a photo without a title leaves no gap above the author line.
                titleView.visibility = View.GONE
            }
        }

        override fun applyFontRatio(ratio: Float) {
            // Example: a 42 px title with ratio 1.1 gives 46.2, rounded to 46 px, and the same
            // size is applied to title and author.
            val size = (titleTextSize * ratio).roundToInt()
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
            authorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        }

        override fun getItemView(position: Int): View {
            // Returns the image view whatever the position, so the provider exposes the photo
            // rather than the whole row.
            return photoView
        }

        override fun recycle() {
            ImageUtils.clearImages(photoView)
        }
    }
}
