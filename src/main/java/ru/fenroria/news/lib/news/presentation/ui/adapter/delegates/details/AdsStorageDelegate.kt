package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.core.ads.BannerViewHolder
import unnamed.AdsPlaceholderItem
import unnamed.LayoutIds
import unnamed.ViewUtils

/**
 * A native ad placed inside the article text (AdsPlaceholderItem), fed by the shared ad storage
 * under the article's in-text block id. Each created row asks the storage for one more ad of that
 * block, its index being the placeholder's count.
 */
class AdsStorageDelegate(
    private val adsStorage: AdsStorage,
    private val blockId: String
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is AdsPlaceholderItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BannerViewHolder(ViewUtils.inflate(parent, LayoutIds.details_item_ads_native), adsStorage)

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val placeholder = items[position] as AdsPlaceholderItem
        adsStorage.loadAd(blockId, placeholder.count)
    }
}
