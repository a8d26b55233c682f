/*
 * Renders AdsNativeItem entries as native banner ads. Creating a holder asks adsStorage to load
 * one ad for blockId and builds a BannerViewHolder that shares that storage and the optional
 * callback. Each bind only collapses the banner.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.core.ads.BannerViewHolder
import unnamed.AdsNativeItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.Callback0
import unnamed.LayoutIds
import unnamed.inflate

class AdsBannerDelegate2(
        private val adsStorage: AdsStorage,
    private val blockId: String,
        private val callback: Callback0<Unit>? = null
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is AdsNativeItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The load is requested when a holder is created, not on each bind, so rebinding a
        // recycled holder issues no new load request.
        adsStorage.loadAd(blockId, 1)
        return BannerViewHolder(parent.inflate(LayoutIds.details_item_ads_native), adsStorage, callback)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as BannerViewHolder).collapseBanner()
    }
}
