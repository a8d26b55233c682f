/*
 * Shows native ad banners for BannerItem entries. Creating the delegate asks AdsStorage to load
 * ads for blockId, passing 3, and every holder shares that storage.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.core.ads.BannerViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class BannerDelegate(private val adsStorage: AdsStorage, blockId: String) : AdapterDelegate<List<Item>>() {

  init {
    adsStorage.loadAd(blockId, 3)
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return BannerViewHolder(ViewUtils.inflate(parent, R.layout.item_ads_native_list), adsStorage)
  }

  override fun isForViewType(items: List<Item>, position: Int): Boolean {
    return items[position] is BannerItem
  }

  /**
   * Each bind only calls collapseBanner on the holder and reads nothing from the item.
   */
  override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    (holder as BannerViewHolder).collapseBanner()
  }
}
