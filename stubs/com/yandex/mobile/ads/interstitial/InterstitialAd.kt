// Stand-in for Yandex Mobile Ads interstitials (com.yandex.android:mobileads), written because no
// registry serves it here. An interstitial never loads (each load reports "no fill"), so show()
// shows nothing.
package com.yandex.mobile.ads.interstitial

import android.content.Context
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError

class InterstitialAd(private val context: Context) {
    private var blockId = ""
    private var listener: InterstitialAdEventListener? = null

    val isLoaded: Boolean
        get() = false

    fun setBlockId(blockId: String) {
        this.blockId = blockId
    }

    fun setInterstitialAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    fun loadAd(request: AdRequest) {
        AdRequestError.reportNoFill { listener?.onAdFailedToLoad(it) }
    }

    /** Nothing is ever loaded, so nothing shows. */
    fun show() {
    }
}

interface InterstitialAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(adRequestError: AdRequestError)
    fun onAdShown()
    fun onAdDismissed()
    fun onLeftApplication()
    fun onReturnedToApplication()
}
