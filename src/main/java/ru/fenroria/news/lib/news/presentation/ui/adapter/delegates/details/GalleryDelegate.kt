/*
 * Renders a GalleryItem in the details list as a swipeable pager of photos with a circle
 * indicator, plus a title and author caption that follows the selected photo. onBindViewHolder
 * hands the item to bindGalleryItem. That method installs a fresh GallerySlideAdapter, shows the
 * first photo's caption and swaps out any page-change listener left by an earlier bind. Caption
 * sizes are scaled by applyFontRatio from the size read at inflation. recycle detaches the pager
 * adapter until the next bind sets a new one.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.RequestManager
import java.util.Locale
import kotlin.math.roundToInt
import ru.fenroria.news.lib.core.ui.ViewPagerFixed
import ru.fenroria.news.lib.core.ui.widget.CirclePageIndicator
import ru.fenroria.news.lib.news.presentation.ui.adapter.BasePagerAdapter
import ru.fenroria.news.lib.news.presentation.ui.adapter.GallerySlideAdapter
import ru.fenroria.news.lib.news.presentation.utils.setupSelectionMenu
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.CurrencyChartView
import unnamed.DetailsPhotoItem
import unnamed.FontAwareViewHolder
import unnamed.FrameListener
import unnamed.GalleryItem
import unnamed.R
import unnamed.Recyclable
import unnamed.ScreenNavigator
import unnamed.inflate
import unnamed.setHtmlText

class GalleryDelegate(private val listener: FrameListener, private val glide: RequestManager, private val fontController: CurrencyChartView) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The parent's width at creation time is kept by the holder and passed to every slide
        // adapter it builds.
        return GalleryViewHolder(parent.inflate(R.layout.details_item_gallery), fontController, parent.width)
    }

    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        // Only GalleryItem positions are claimed, which is what makes the unchecked casts in
        // onBindViewHolder hold.
        return items[i] is GalleryItem
    }

    override fun onBindViewHolder(items: List<Any>, i: Int, viewHolder: RecyclerView.ViewHolder, list: List<Any>) {
        (viewHolder as GalleryViewHolder).bindGalleryItem(items[i] as GalleryItem)
    }

    private inner class GalleryViewHolder(itemView: View, fontController: CurrencyChartView, private val width: Int)
        : FontAwareViewHolder(itemView, fontController), Recyclable, ItemViewProvider {
        private val galleryPager: ViewPagerFixed = itemView.findViewById(R.id.galleryPager)
        private val pageIndicator: CirclePageIndicator = itemView.findViewById(R.id.circlePageIndicator)
        val titleView: TextView = itemView.findViewById(R.id.title)
        val authorView: TextView = itemView.findViewById(R.id.author)
        /**
         * Read once in init, so applyFontRatio always scales from the inflated size instead of
         * compounding earlier ratios.
         */
        private val titleTextSize: Float
        /**
         * Remembered so a rebind can detach the previous item's listener; otherwise it would keep
         * writing the old item's captions on page changes.
         */
        private var pageChangeListener: ViewPager.OnPageChangeListener? = null

        init {
            titleTextSize = titleView.textSize
        }

        fun bindGalleryItem(galleryItem: GalleryItem) {
            subscribeToFontRatio()

            // A new adapter on every bind means the pager only ever holds this item's photos.
            val pagerAdapter: BasePagerAdapter<DetailsPhotoItem> = GallerySlideAdapter(itemView.context, listener, width, glide)
            pagerAdapter.setImages(galleryItem.photos)

            galleryPager.adapter = pagerAdapter
            pageIndicator.setViewPager(galleryPager)

            // With an empty photo list the caption views keep whatever text and visibility an
            // earlier bind left.
            if (!galleryItem.photos.isEmpty()) {
                showTitle(galleryItem.photos[0].imageTitle, titleView)
                showAuthor(galleryItem.photos[0].author, authorView)
            }

            pageChangeListener?.let { galleryPager.removeOnPageChangeListener(it) }
            val pageListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Ignores positions past the photo list, e.g. position 3 with 3 photos leaves
                    // the caption as it was.
                    if (position >= galleryItem.photos.size) return;

                    val photoItem = galleryItem.photos[position];
                    showTitle(photoItem.imageTitle, titleView);
                    showAuthor(photoItem.author, authorView);
                }
            }
            pageChangeListener = pageListener
            galleryPager.addOnPageChangeListener(pageListener)
        }

        private fun showAuthor(author: String?, authorView: TextView) {
            if (author == null || author.isEmpty()) {
                authorView.visibility = View.GONE
            } else {
                var formattedAuthor: String = author
                // Wraps the author in R.string.photo_author unless the text already contains
                // "фото" in any letter case.
                if (!formattedAuthor.toLowerCase(Locale.ROOT).contains("фото")) {
                    formattedAuthor = authorView.context.resources.getString(R.string.photo_author, author)
                }
                // Links inside the HTML are routed to listener.openLink.
                setHtmlText(authorView, formattedAuthor, object : ScreenNavigator {
                    override fun navigateTo(link: String) {
                        listener.openLink(link)
                    }
                })
                authorView.setupSelectionMenu(listener)
                authorView.visibility = View.VISIBLE
            }
        }

        private fun showTitle(title: String?, titleView: TextView) {
            if (title == null || title.isEmpty()) {
                titleView.visibility = View.GONE
            } else {
                setHtmlText(titleView, title, object : ScreenNavigator {
                    override fun navigateTo(link: String) {
                        listener.openLink(link)
                    }
                })
                titleView.setupSelectionMenu(listener)
                titleView.visibility = View.VISIBLE
            }
        }

        override fun recycle() {
            galleryPager.adapter = null
        }

        /**
         * Jumps to the page without animation, then looks it up by a tag equal to its position,
         * which the slide adapter's pages must carry.
         */
        override fun getItemView(position: Int): View {
            galleryPager.setCurrentItem(position, false)
            val view: View = galleryPager.findViewWithTag(position)
            return view
        }

        override fun applyFontRatio(fontRatio: Float) {
            // Example: base size 40px with ratio 1.25 gives 50px; both caption views share that
            // size.
            val textSize = (this.titleTextSize * fontRatio).roundToInt()
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            authorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
    }
}
