/*
 * Shows a banner ad row in the details list for AdsBannerItem entries. The view holder does all
 * the work in its constructor: it reads a block id from the application's adsStorage and sets up
 * the BannerAdView with that id and a flexible size equal to the parent's width. It then attaches
 * a load listener and starts loading. Binding does nothing, so a banner is requested once per
 * created holder, and a recycled holder keeps whatever it already loaded.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import ru.fenroria.news.lib.core.CoreApp
import unnamed.AdsBannerItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.hide
import unnamed.inflate

internal class AdsBannerDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is AdsBannerItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The parent's width at the moment the holder is created becomes the banner width; before
        // the RecyclerView has been laid out this width is 0.
        return ViewHolder(parent.inflate(LayoutIds.details_item_banner), parent.width)
    }

    /**
     * Empty because all setup happens in ViewHolder's init, so binding a holder to another
     * AdsBannerItem does not start a new request.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    }

    internal inner class ViewHolder(itemView: View, val adWidth: Int) : RecyclerView.ViewHolder(itemView) {

        init {
            // Any exception during setup is swallowed, including a failed cast when
            // applicationContext is not a CoreApp, and the row is then left with no ad request.
            try {
                val adContainer = itemView.findViewById<View>(IdRes.viewBanner)
                val bannerView = itemView.findViewById<BannerAdView>(IdRes.bannerView)

                val coreApp = itemView.context.applicationContext as CoreApp
                val bannerId = coreApp.adsStorage.getBlockId()
                // No request is made when the block id is empty or the layout has no bannerView.
                if (bannerId.isNotEmpty() && bannerView != null) {

                    bannerView.setBlockId(bannerId)
                    bannerView.setAdSize(AdSize.flexibleSize(adWidth))

                    // Отслеживание загрузки баннера.
                    bannerView.setBannerAdEventListener(object : BannerAdEventListener {
                        override fun onAdLoaded() {
                            // Если данный колбек пришел, значит баннер успешно загрузился.
                            adContainer?.hide()
                        }

                        override fun onAdFailedToLoad(error: AdRequestError) {
                            // Метод будет вызван, если произошла ошибка при попытке
                            // загрузить объявление.
                            adContainer?.hide()
                            // On failure the banner's width is set to 0 and a new layout pass is
                            // requested, which collapses it horizontally.
                            bannerView.layoutParams?.width = 0
                            bannerView.requestLayout()
                        }

                        override fun onLeftApplication() {
                            // Метод вызывается перед переходом к объявлению.
                        }

                        override fun onReturnedToApplication() {
                            // Метод вызывается после возврата к приложению.
                        }
                    })

                    // Создание объекта запроса объявления.
                    val adRequest = AdRequest.Builder().build()

                    // Начало загрузки баннера.
                    bannerView.loadAd(adRequest)
                }
            } catch (exception: Exception) {
                // do nothing
            }
        }
    }
}
