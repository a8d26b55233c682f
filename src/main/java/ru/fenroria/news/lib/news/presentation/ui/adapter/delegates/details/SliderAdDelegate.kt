/*
 * Shows a SliderAdItem as a paged carousel of native ads taken from the injected SliderAdSource.
 * Each holder, when constructed, initialises and loads the source, registers itself as the
 * listener, attaches a NativeAdPagerAdapter and installs a transformer that shifts neighbouring
 * pages. A loaded ad is bound and its views are shown, a failure hides both views, and recycle
 * unregisters the listener. Binding an item does nothing, so the ad state lives in the holder and
 * the source.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.yandex.mobile.ads.nativeads.SliderAd
import com.yandex.mobile.ads.nativeads.SliderAdView
import ru.fenroria.news.lib.core.ads.pager.NativeAdPagerAdapter
import ru.fenroria.news.lib.core.ads.pager.SliderAdSource
import ru.fenroria.news.lib.core.ads.pager.SliderAdSource.SliderAdListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.DimenRes
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.RatingViewHolderCallbacks
import unnamed.SliderAdItem
import unnamed.inflate
import androidx.core.view.ViewCompat

class SliderAdDelegate(
    val adsUnitStorage: SliderAdSource,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SliderAdItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SliderAdHolder(parent.inflate(LayoutIds.details_item_pager_ads_unit))
    }

    override fun onBindViewHolder(
        items: List<Any>, position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }

    private inner class SliderAdHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView), SliderAdListener, RatingViewHolderCallbacks {
        private var viewPager: ViewPager2? = null
        private var sliderAdView: SliderAdView? = null
        private var pagerAdapter: NativeAdPagerAdapter? = null

        /**
         * The delegate holds a single source, so every created holder calls init, load and
         * setListener on that same instance.
         */
        init {
            adsUnitStorage.init()
            adsUnitStorage.load()
            pagerAdapter = NativeAdPagerAdapter(itemView.context)
            adsUnitStorage.setListener(this)
            sliderAdView = itemView.findViewById(IdRes.native_ad_unit_container)
            viewPager = itemView.findViewById(IdRes.native_ads_pager)
            viewPager?.setAdapter(pagerAdapter)
            // Keeps three pages on each side attached, so neighbouring pages stay laid out and
            // their shifted edges can be seen.
            viewPager?.offscreenPageLimit = 3
            viewPager?.let { setupPager(it) }
        }

        /**
         * Moves each page toward the current one by 2 * offset + pageMargin per unit of position.
         * For example, offset 16, margin 8 and position 1 give -40, which moves the next page 40px
         * left. RTL flips the sign for horizontal pagers, and vertical pagers shift along Y
         * instead.
         */
        private fun applyPageTransform(
            offset: Float,
            pageMargin: Float,
            viewPager: ViewPager2,
            page: View,
            position: Float
        ) {
            val translation = (-(2 * offset + pageMargin) * position)
            if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                if (ViewCompat.getLayoutDirection(viewPager) == View.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -translation
                } else {
                    page.translationX = translation
                }
            } else {
                page.translationY = translation
            }
        }

        /**
         * Both dimensions are read once here and captured by the transformer lambda.
         */
        private fun setupPager(pager: ViewPager2) {
            val offset =
                pager.context.resources.getDimensionPixelOffset(DimenRes.offset).toFloat()
            val pageMargin =
                pager.context.resources.getDimensionPixelOffset(DimenRes.pageMargin).toFloat()
            pager.setPageTransformer { page, position ->
                applyPageTransform(offset, pageMargin, pager, page, position)
            }
        }

        override fun onAdFailed() {
            this.viewPager?.visibility = View.GONE
            sliderAdView?.visibility = View.GONE
        }

        override fun recycle() {
            adsUnitStorage.clearListener(this)
        }

        /**
         * Returns without action if either view or the adapter is missing. Otherwise the source
         * binds the ad into them, and both views are shown again, which undoes an earlier
         * onAdFailed.
         */
        override fun onAdLoaded(nativeAdUnit: SliderAd) {
            if (sliderAdView == null || pagerAdapter == null) return
            adsUnitStorage.bindSliderAd(nativeAdUnit, sliderAdView!!, pagerAdapter!!)
            viewPager?.visibility = View.VISIBLE
            sliderAdView?.visibility = View.VISIBLE
        }
    }
}
