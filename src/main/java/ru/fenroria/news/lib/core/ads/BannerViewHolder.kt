/*
 * A RecyclerView holder that shows a native ad delivered by a shared AdsStorage instead of loading
 * one itself. The constructor binds the layout's ad views once. collapseBanner then hides the row
 * and subscribes it; the storage's onAdLoaded expands the row and binds the ad, and onAdClosed
 * hides it again. Closing the ad or recycling the holder unsubscribes it, so it gets no ads until
 * collapseBanner is called again.
 */
package ru.fenroria.news.lib.core.ads

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

import ru.fenroria.news.lib.core.R

import unnamed.Recyclable
import unnamed.toast

internal class BannerViewHolder(
    itemView: View,
    private val adsStorage: AdsStorage,
    private val onCloseListener: (() -> Unit)? = null
) :
    RecyclerView.ViewHolder(itemView),
    AdsStorage.AdListener, ClosableNativeAdEventListener, Recyclable {

    private var nativeAd: NativeAd? = null
    private var viewBinder: NativeAdViewBinder? = null

    init {
        // A missing view or a wrong view type aborts the builder and the exception is swallowed,
        // which leaves viewBinder null, so onAdLoaded then ignores every ad.
        try {
            // Prefers nativeView and falls back to native_ad_container; if neither exists, the
            // cast throws and is caught below.
            val nativeAdContainer = itemView.findViewById<NativeAdView>(R.id.nativeView) ?: itemView.findViewById<View>(
                R.id.native_ad_container
            ) as NativeAdView

            viewBinder = NativeAdViewBinder.Builder(nativeAdContainer)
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
        } catch (ex: Exception) {
            "ee " + ex.message
        }
    }

    /**
     * Expands the row to wrap content before binding. If setting the listener or binding throws,
     * it collapses the row to zero height and margins; either way a relayout is requested.
     */
    private fun bindNativeAd(ad: NativeAd, nativeAdViewBinder: NativeAdViewBinder) {
        nativeAd = ad
        try {
            itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            ad.setNativeAdEventListener(this)
            ad.bindNativeAd(nativeAdViewBinder)
        } catch (ex: Exception) {
            "ee " + ex.message
            itemView.layoutParams.height = 0
            (itemView.layoutParams as ViewGroup.MarginLayoutParams)
                .setMargins(0, 0, 0, 0)
        }
        itemView.requestLayout()
    }

    override fun onLeftApplication() {}
    override fun onReturnedToApplication() {}
    /**
     * Unlike the failure path in bindNativeAd, this uses a safe cast, so margins are cleared only
     * when the params support them.
     */
    override fun onAdClosed() {
        itemView.layoutParams.height = 0
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
        itemView.requestLayout()
    }

    /**
     * Unregisters before clearing the storage so this holder stops receiving ads; with no close
     * callback the user gets a toast instead.
     */
    override fun closeNativeAd() {
        adsStorage.unregister(this)
        adsStorage.clear()
        if (onCloseListener != null) {
            onCloseListener.invoke()
        } else {
            toast(R.string.ad_closed)
        }
    }

    /**
     * Unsubscribes so a recycled holder gets no more ads until collapseBanner subscribes it again,
     * and drops the ad.
     */
    override fun recycle() {
        adsStorage.unregister(this)
        nativeAd = null
    }

    fun collapseBanner() {
        itemView.layoutParams.height = 0
        adsStorage.register(this)
    }

    /**
     * Binds only when the constructor built a binder.
     */
    override fun onAdLoaded(ad: NativeAd) {
        if (viewBinder != null) {
            bindNativeAd(ad, viewBinder!!)
        }
    }
}
