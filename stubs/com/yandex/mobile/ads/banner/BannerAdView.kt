// Stand-in for Yandex Mobile Ads banners (com.yandex.android:mobileads), written because no
// registry serves it here. The banner view stays empty: each load reports "no fill".
package com.yandex.mobile.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError

class BannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var blockId = ""
    private var adSize: AdSize? = null
    private var listener: BannerAdEventListener? = null

    fun setBlockId(blockId: String) {
        this.blockId = blockId
    }

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        this.listener = listener
    }

    fun loadAd(request: AdRequest) {
        AdRequestError.reportNoFill { listener?.onAdFailedToLoad(it) }
    }
}

/** A banner size; a flexible one takes the given width in dp. */
class AdSize private constructor(val width: Int) {
    companion object {
        @JvmStatic
        fun flexibleSize(width: Int) = AdSize(width)
    }
}

interface BannerAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdRequestError)
    fun onLeftApplication()
    fun onReturnedToApplication()
}
