/*
 * Declares a store that loads native ads by block id and index, with listeners registered for
 * loaded and closed callbacks.
 */
package ru.fenroria.news.lib.core.ads

import com.yandex.mobile.ads.nativeads.NativeAd

interface AdsStorage {

    interface AdListener {
        fun onAdLoaded(ad: NativeAd)
        fun onAdClosed()
    }

    fun loadAd(blockId: String, blockIndex: Int)
    fun clear()

    fun register(listener: AdListener)
    fun unregister(listener: AdListener)
}
