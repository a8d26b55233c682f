/*
 * Loads slider ads for one block id and forwards the results to a single listener. init must run
 * before load, since it creates the request configuration and the loader and registers this object
 * as the loader's callback; calling load before init does nothing. When an ad arrives, the
 * listener receives it. The caller then passes it to bindSliderAd, which attaches it to its view
 * and fills the pager adapter with its native ads.
 */
package ru.fenroria.news.lib.core.ads.pager

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.SliderAd
import com.yandex.mobile.ads.nativeads.SliderAdLoadListener
import com.yandex.mobile.ads.nativeads.SliderAdLoader
import com.yandex.mobile.ads.nativeads.SliderAdView
import java.util.ArrayList

class SliderAdController constructor(
    applicationContext: Context,
    private val blockId: String
) : SliderAdSource, SliderAdLoadListener {
    private var requestConfig: NativeAdRequestConfiguration? = null

    private val context: Context = applicationContext

    private var loader: SliderAdLoader? = null

    private var listener: SliderAdSource.SliderAdListener? = null

    private fun bindAdView(nativeAdUnit: SliderAd, nativeAdUnitView: SliderAdView) {
        try {
            // Any exception is swallowed, and the adapter is still filled afterwards.
            nativeAdUnit.bindSliderAd(nativeAdUnitView)
        } catch (ignored: Exception) {
        }
    }

    private fun populateAdapter(nativeAdUnit: SliderAd, viewPagerAdapter: NativeAdPagerAdapter) {
        // Copies the ad's list, so the adapter holds its own snapshot.
        val nativeAds: List<NativeAd> = ArrayList(nativeAdUnit.nativeAds)
        viewPagerAdapter.setAds(nativeAds)
    }

    override fun load() {
        requestConfig?.let { loader?.loadSlider(it) }
    }

    override fun clearListener(listener: SliderAdSource.SliderAdListener) {
        if (blockId.isEmpty()) return
        // The argument is ignored: whichever listener is set gets dropped, so later results reach
        // no one.
        this.listener = null
    }

    override fun bindSliderAd(nativeAdUnit: SliderAd, nativeAdUnitView: SliderAdView, viewPagerAdapter: NativeAdPagerAdapter) {
        bindAdView(nativeAdUnit, nativeAdUnitView)
        populateAdapter(nativeAdUnit, viewPagerAdapter)
    }

    override fun init() {
        requestConfig = NativeAdRequestConfiguration.Builder(blockId).build()
        loader = SliderAdLoader(context).also { it.setSliderAdLoadListener(this) }
    }

    override fun setListener(listener: SliderAdSource.SliderAdListener) {
        if (blockId.isEmpty()) return
        this.listener = listener
    }

    override fun onSliderAdFailedToLoad(error: AdRequestError) {
        listener?.onAdFailed()
    }

    override fun onSliderAdLoaded(nativeAdUnit: SliderAd) {
        listener?.onAdLoaded(nativeAdUnit)
    }
}
