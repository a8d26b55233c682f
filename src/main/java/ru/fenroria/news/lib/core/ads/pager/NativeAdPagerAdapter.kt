/*
 * Shows a list of native ads in a RecyclerView, with one inflated ad layout per item, and binds
 * each ad through its holder's prebuilt binder. setAds replaces the whole list and redraws every
 * item.
 */
package ru.fenroria.news.lib.core.ads.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import ru.fenroria.news.lib.core.LayoutIds

class NativeAdPagerAdapter constructor(private val context: Context) : RecyclerView.Adapter<NativeAdViewHolder>() {
    private var ads: List<NativeAd>? = null

    private fun bindAd(ad: NativeAd, binder: NativeAdViewBinder) {
        try {
            // A NativeAdException is swallowed, leaving that item's views as they were.
            ad.bindNativeAd(binder)
        } catch (ignored: NativeAdException) {
        }
    }

    override fun onBindViewHolder(holder: NativeAdViewHolder, position: Int) {
        // If the list is null or the position is past its end, the holder stays unbound.
        ads?.let { it.getOrNull(position) }?.let { bindAd(it, holder.binder) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeAdViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(LayoutIds.widget_native_ad_unit, parent, false)
        return NativeAdViewHolder(view)
    }

    fun setAds(nativeGenericAds: List<NativeAd>) {
        ads = nativeGenericAds
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return ads?.size ?: 0
    }
}
