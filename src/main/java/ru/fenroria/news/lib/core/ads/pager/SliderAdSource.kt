/*
 * Contract for a slider ad source: init runs before load, a listener receives the loaded ad or a
 * failure, and bindSliderAd shows that ad in a view and a pager.
 */
package ru.fenroria.news.lib.core.ads.pager

import com.yandex.mobile.ads.nativeads.SliderAd
import com.yandex.mobile.ads.nativeads.SliderAdView

interface SliderAdSource {

    fun load()

    fun clearListener(listener: SliderAdListener)

    fun bindSliderAd(nativeAdUnit: SliderAd, nativeAdUnitView: SliderAdView, viewPagerAdapter: NativeAdPagerAdapter)

    fun init()

    fun setListener(listener: SliderAdListener)

    interface SliderAdListener {
        fun onAdFailed()

        fun onAdLoaded(nativeAdUnit: SliderAd)
    }
}
