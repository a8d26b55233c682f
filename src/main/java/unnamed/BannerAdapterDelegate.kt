/*
 * Adapter delegate that renders ad rows in a list of plain objects. It matches a bare
 * AdPlaceholderItem or a SectionItem wrapping one. Construction immediately asks AdsStorage to
 * load ads for the block id, and every BannerViewHolder it creates shares that storage.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.core.ads.BannerViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class BannerAdapterDelegate(private val adsStorage: AdsStorage, blockId: String) : AdapterDelegate<List<Any>>() {

    init {
        // Loading starts as soon as the delegate is built, before any row is bound.
        adsStorage.loadAd(blockId, 3)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BannerViewHolder(parent.inflate(R.layout.item_ads_native), adsStorage)
    }

    override fun isForViewType(items: List<Any>, i: Int, )
            = ((items[i] is SectionItem && (items[i] as SectionItem).item is AdPlaceholderItem) || items[i] is AdPlaceholderItem)

    override fun onBindViewHolder(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder as BannerViewHolder
        val item = items[i]
        // Only section-wrapped items carry layout params, so bare placeholders are bound without
        // decoration.
        if (item is SectionItem) {
            val decoration = item.sectionLayoutParams
            decoration.decorate(holder.itemView)
        }
        // Called on every bind, so a recycled holder always starts collapsed.
        holder.collapseBanner()
    }
}
