/*
 * A RecyclerView holder that loads its own native ad for one block id through NativeAdLoader, with
 * no shared store. With a non-empty block id, the constructor prepares the binder, the request
 * configuration and the loader. With an empty id, or if setup throws, the row is collapsed
 * instead. Loads start when blockIndex changes value. A loaded ad is bound and shown, a failed
 * load hides the row, and closing the ad requests another once an index is set.
 */
package ru.fenroria.news.lib.core.ads

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

import ru.fenroria.news.lib.core.R

import unnamed.toast

class SingleAdsBannerViewHolder(
    itemView: View,
    blockId: String,
    private val onCloseListener: (() -> Unit)? = null
) :
    RecyclerView.ViewHolder(itemView),
    ClosableNativeAdEventListener {

    private var nativeAd: NativeAd? = null
    private var viewBinder: NativeAdViewBinder? = null
    private var adRequestConfig: NativeAdRequestConfiguration? = null
    private var adLoader: NativeAdLoader? = null
    /**
     * This lookup is outside the try, so a layout without native_ad_container makes the
     * constructor itself throw.
     */
    private val adView: NativeAdView = itemView.findViewById<View>(R.id.native_ad_container) as NativeAdView

    init {
        try {
            // With an empty id, adRequestConfig stays null, so later loadAd calls do nothing.
            if (blockId.isNotEmpty()) {
                viewBinder = NativeAdViewBinder.Builder(adView)
                    .setAgeView(itemView.findViewById<View>(R.id.age) as TextView)
                    .setBodyView(itemView.findViewById<View>(R.id.body) as TextView)
                    .setCallToActionView(itemView.findViewById<View>(R.id.call_to_action) as TextView)
                    .setDomainView(itemView.findViewById<View>(R.id.domain) as TextView)
                    .setFaviconView(itemView.findViewById<View>(R.id.favicon) as ImageView)
                    .setFeedbackView(itemView.findViewById<View>(R.id.feedback) as TextView)
                    .setIconView(itemView.findViewById<View>(R.id.icon) as ImageView)
                    .setMediaView(itemView.findViewById<View>(R.id.media) as MediaView)
                    .setPriceView(itemView.findViewById<View>(R.id.price) as TextView)
                    .setRatingView(itemView.findViewById(R.id.rating))
                    .setReviewCountView(itemView.findViewById<View>(R.id.review_count) as TextView)
                    .setSponsoredView(itemView.findViewById<View>(R.id.sponsored) as TextView)
                    .setTitleView(itemView.findViewById<View>(R.id.title) as TextView)
                    .setWarningView(itemView.findViewById<View>(R.id.warning) as TextView)
                    .build()
                adRequestConfig = NativeAdRequestConfiguration.Builder(blockId).build()
                adLoader = NativeAdLoader(itemView.context.applicationContext)
                adLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
                    override fun onAdLoaded(nativeAd: NativeAd) {
                        // viewBinder was assigned before this listener was attached, so it is
                        // non-null here.
                        bindNativeAd(nativeAd, viewBinder!!)
                    }

                    override fun onAdFailedToLoad(error: AdRequestError) {
                        hideBanner()
                    }
                })
            } else {
                collapseBanner()
            }
        } catch (ex: Exception) {
            "ee " + ex.message
            collapseBanner()
        }
    }

    /**
     * Sets the event listener before binding so this holder gets closeNativeAd. Only
     * NativeAdException is caught; on it the row is collapsed and laid out again, while other
     * exceptions propagate.
     */
    private fun bindNativeAd(
        ad: NativeAd?,
        nativeAdViewBinder: NativeAdViewBinder
    ) {
        nativeAd = ad
        ad?.setNativeAdEventListener(this)
        try {
            itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            ad?.bindNativeAd(nativeAdViewBinder)
        } catch (ex: NativeAdException) {
            itemView.layoutParams.height = 0
            (itemView.layoutParams as ViewGroup.MarginLayoutParams)
                .setMargins(0, 0, 0, 0)
            itemView.requestLayout()
        }
    }

    /**
     * The setter compares the old value before storing the new one, so a load starts only on a
     * change: -1 to 3 loads, 3 to 3 does nothing, and 3 to 5 loads again. -1 means no index has
     * been set yet, which closeNativeAd checks.
     */
    var blockIndex: Int = -1
        set(value) {
            if (blockIndex != value) {
                loadAd()
            }
            field = value
        }

    /**
     * Also called after a failed load; it zeroes height and margins and requests a relayout.
     */
    fun hideBanner() {
        itemView.layoutParams.height = 0
        (itemView.layoutParams as ViewGroup.MarginLayoutParams)
            .setMargins(0, 0, 0, 0)
        itemView.requestLayout()
    }

    private fun loadAd() {
        if (adRequestConfig != null) adLoader?.loadAd(adRequestConfig!!)
    }

    override fun onLeftApplication() {}
    override fun onReturnedToApplication() {}

    /**
     * Same as hideBanner but without the relayout request; it is called only from the constructor.
     */
    private fun collapseBanner() {
        itemView.layoutParams.height = 0
        (itemView.layoutParams as ViewGroup.MarginLayoutParams)
            .setMargins(0, 0, 0, 0)
    }

    override fun closeNativeAd() {
        // Requests a replacement ad only after blockIndex has been set.
        if (blockIndex != -1) loadAd()
        if (onCloseListener != null) {
            onCloseListener.invoke()
        } else {
            toast(R.string.ad_closed)
        }
    }
}
