/*
 * Two adapter delegates for the offers list: one shows a fixed empty-state layout for a Divider
 * row, the other shows a native ad for each AdsItem row, starting the ad load for its block when
 * the view holder is created.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.fenroria.news.lib.core.ads.NativeAdManager
import ru.fenroria.news.lib.core.ads.BannerViewHolder

/** The row shown when no offer passes the filter. */
class NoOffersDelegate : AdapterDelegate<List<Any>>() {
    /**
     * A Divider row stands for "no offers", and only its type is checked.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is Divider

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflate(LayoutRes.list_offers_empty)) {}

    /**
     * The inflated layout has fixed content, so there is nothing to bind.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
    }
}

/** The ad row among the offers: a native ad of the block, from the app's ad storage. */
class ExchangeAdsDelegate(private val blockId: String) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is AdsItem

    /**
     * Each new holder gets its own NativeAdManager, and the load for blockId starts here, once per
     * created holder rather than once per bound row.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val adsStorage = NativeAdManager(parent.context.applicationContext)
        adsStorage.loadAd(blockId, 1)
        return BannerViewHolder(parent.inflate(LayoutRes2.item_ads_native), adsStorage)
    }

    /**
     * Binding reads nothing from the AdsItem; it only calls collapseBanner on the holder.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as BannerViewHolder).collapseBanner()
    }
}
