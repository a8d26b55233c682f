// Stand-in for Yandex Mobile Ads native and slider ads (com.yandex.android:mobileads), written
// because no registry serves it here. Every load reports "no fill" through the failure callback,
// so no NativeAd or SliderAd is ever made and nothing is bound into the ad views, which stay empty.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.yandex.mobile.ads.common.AdRequestError

class NativeAdRequestConfiguration private constructor(val blockId: String) {
    class Builder(private val blockId: String) {
        fun build() = NativeAdRequestConfiguration(blockId)
    }
}

class NativeAdLoader(context: Context) {
    private var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(configuration: NativeAdRequestConfiguration) {
        AdRequestError.reportNoFill { listener?.onAdFailedToLoad(it) }
    }
}

interface NativeAdLoadListener {
    fun onAdLoaded(nativeAd: NativeAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

class SliderAdLoader(context: Context) {
    private var listener: SliderAdLoadListener? = null

    fun setSliderAdLoadListener(listener: SliderAdLoadListener?) {
        this.listener = listener
    }

    fun loadSlider(configuration: NativeAdRequestConfiguration) {
        AdRequestError.reportNoFill { listener?.onSliderAdFailedToLoad(it) }
    }
}

interface SliderAdLoadListener {
    fun onSliderAdLoaded(nativeAdUnit: SliderAd)
    fun onSliderAdFailedToLoad(error: AdRequestError)
}

/** A loaded ad; the loaders here never make one. */
interface NativeAd {
    fun setNativeAdEventListener(listener: ClosableNativeAdEventListener?)

    @Throws(NativeAdException::class)
    fun bindNativeAd(binder: NativeAdViewBinder)
}

/** A loaded slider of native ads; the loaders here never make one. */
interface SliderAd {
    val nativeAds: List<NativeAd>

    @Throws(NativeAdException::class)
    fun bindSliderAd(view: SliderAdView)
}

interface ClosableNativeAdEventListener {
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun closeNativeAd()
}

class NativeAdException(message: String) : Exception(message)

/** A view that shows a rating. */
interface Rating {
    fun setRating(rating: Float)
}

open class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)

class SliderAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeAdView(context, attrs, defStyleAttr)

class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)

/** The views of one native ad layout, by role, inside its NativeAdView. */
class NativeAdViewBinder private constructor(val nativeAdView: NativeAdView, val views: Map<String, View?>) {

    class Builder(private val nativeAdView: NativeAdView) {
        private val views = LinkedHashMap<String, View?>()

        private fun put(role: String, view: View?): Builder {
            views[role] = view
            return this
        }

        fun setAgeView(view: TextView?) = put("age", view)
        fun setBodyView(view: TextView?) = put("body", view)
        fun setCallToActionView(view: TextView?) = put("call_to_action", view)
        fun setDomainView(view: TextView?) = put("domain", view)
        fun setFaviconView(view: ImageView?) = put("favicon", view)
        fun setFeedbackView(view: TextView?) = put("feedback", view)
        fun setIconView(view: ImageView?) = put("icon", view)
        fun setMediaView(view: MediaView?) = put("media", view)
        fun setPriceView(view: TextView?) = put("price", view)
        fun <T> setRatingView(view: T?): Builder where T : View, T : Rating = put("rating", view)
        fun setReviewCountView(view: TextView?) = put("review_count", view)
        fun setSponsoredView(view: TextView?) = put("sponsored", view)
        fun setTitleView(view: TextView?) = put("title", view)
        fun setWarningView(view: TextView?) = put("warning", view)
        fun build() = NativeAdViewBinder(nativeAdView, views)
    }
}
