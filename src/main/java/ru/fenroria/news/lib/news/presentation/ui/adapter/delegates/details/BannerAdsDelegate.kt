/*
 * Supplies banner-ad rows to a delegate-based RecyclerView adapter, matching any BannerAdItem in
 * the list. Each new holder starts an ad load for the block id, and each bind only collapses the
 * banner.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.core.ads.BannerViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.BannerAdItem
import unnamed.LayoutIds
import unnamed.ViewUtils

/**
 * The same AdsStorage instance is used for loading and is handed to every BannerViewHolder, so
 * holders and loads share one store.
 */
class BannerAdsDelegate(
    private val adsStorage: AdsStorage,
    private val blockId: String
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is BannerAdItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Runs once per created holder, not per bind, so a recycled holder does not request
        // another ad.
        adsStorage.loadAd(blockId, 1)
        return BannerViewHolder(
            ViewUtils.inflate(
                parent, LayoutIds.details_item_post_ads_native
            ), adsStorage
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The item at the position is never read; every bind collapses the holder's banner.
        val banner = holder as BannerViewHolder
        banner.collapseBanner()
    }
}
