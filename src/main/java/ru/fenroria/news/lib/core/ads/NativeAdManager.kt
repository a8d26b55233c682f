/*
 * Keeps a queue of preloaded native ads for one block id and hands them to waiting listeners.
 * loadAd builds the request configuration and loader, then issues count requests. Each loaded ad
 * goes to the oldest waiting listener, or into readyAds when no listener waits. Every ad handed
 * out triggers one more request through clear(). For example, after loadAd("b", 3), once all three
 * ads have loaded, one register leaves two ads queued and one request in flight.
 */
package ru.fenroria.news.lib.core.ads

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import java.util.ArrayDeque
import java.util.LinkedHashSet

class NativeAdManager constructor(private val applicationContext: Context) : AdsStorage {
    private var adRequestConfig: NativeAdRequestConfiguration? = null

    private lateinit var nativeAdLoader: NativeAdLoader

    private val readyAds = ArrayDeque<NativeAd>()

    private var blockId: String = ""

    private fun dispatchAd(ad: NativeAd) {
        if (listeners.isEmpty()) {
            readyAds.add(ad)
        } else {
            // Only the first waiting listener receives the ad
            val iterator = listeners.iterator()
            if (iterator.hasNext()) {
                iterator.next().onAdLoaded(ad)
                iterator.remove()
            }
            clear()
        }
    }

    private val listeners: MutableSet<AdsStorage.AdListener> = LinkedHashSet()

    /**
     * Requests one ad with the stored configuration. Until loadAd sets that configuration, the let
     * is skipped, so the uninitialized loader is not touched.
     */
    override fun clear() {
        adRequestConfig?.let {
            nativeAdLoader.loadAd(it)
        }
    }

    override fun register(listener: AdsStorage.AdListener) {
        if (blockId.isEmpty()) return
        if (readyAds.isEmpty()) {
            listeners.add(listener)
            clear()
        } else {
            readyAds.poll()?.also {
                listener.onAdLoaded(it)
                clear()
            }
        }
    }

    override fun unregister(listener: AdsStorage.AdListener) {
        if (blockId.isEmpty()) return
        listeners.remove(listener)
    }

    override fun loadAd(blockId: String, count: Int) {
        if (blockId.isEmpty()) return
        this.blockId = blockId
        adRequestConfig = NativeAdRequestConfiguration.Builder(blockId).build()
        nativeAdLoader = NativeAdLoader(applicationContext)
        nativeAdLoader.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdFailedToLoad(error: AdRequestError) {
                // A failure notifies every waiting listener through onAdClosed but keeps them
                // registered, so they still receive the next loaded ad.
                listeners.forEach {
                    it.onAdClosed()
                }
            }

            override fun onAdLoaded(nativeAd: NativeAd) {
                dispatchAd(nativeAd)
            }
        })
        (1..count).forEach { _ -> clear() }
    }
}
