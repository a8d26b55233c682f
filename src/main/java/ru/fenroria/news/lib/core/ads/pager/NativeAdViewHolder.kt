/*
 * Wraps one inflated ad layout and builds, once per holder, a NativeAdViewBinder that maps its
 * text, image, button and media views to the ad fields they show. The adapter passes this binder
 * to bindNativeAd on every bind, so the view lookups are not repeated when holders are recycled.
 */
package ru.fenroria.news.lib.core.ads.pager

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import ru.fenroria.news.lib.core.ViewIds

@Suppress("unused")
class NativeAdViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
    val binder: NativeAdViewBinder = createBinder(view)

    @Suppress("RedundantVisibilityModifier")
    private fun createBinder(view: View): NativeAdViewBinder {
        // The layout must contain a NativeAdView with id nativeView, and every asset view is
        // looked up inside it rather than in the whole item.
        val nativeAdView: NativeAdView = view.findViewById(ViewIds.nativeView)
        return NativeAdViewBinder.Builder(nativeAdView)
            .setAgeView(nativeAdView.findViewById<TextView>(ViewIds.content_age))
            .setBodyView(nativeAdView.findViewById<TextView>(ViewIds.content_body))
            .setCallToActionView(nativeAdView.findViewById<Button>(ViewIds.call_to_action))
            .setIconView(nativeAdView.findViewById<ImageView>(ViewIds.icon))
            .setMediaView(nativeAdView.findViewById<MediaView>(ViewIds.content_image))
            .setSponsoredView(nativeAdView.findViewById<TextView>(ViewIds.content_sponsored))
            .setTitleView(nativeAdView.findViewById<TextView>(ViewIds.content_title))
            .setWarningView(nativeAdView.findViewById<TextView>(ViewIds.content_warning))
            .build()
    }
}
