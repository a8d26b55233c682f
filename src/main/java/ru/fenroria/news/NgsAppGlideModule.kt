/*
 * Sets up Glide for the app: network images load through an OkHttp client from OkHttpConfigs, with
 * app-wide decode and disk cache defaults.
 */
package ru.fenroria.news

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import unnamed.OkHttpConfigs
import unnamed.OkHttpUrlLoader
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream

class NgsAppGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // Replaces every registered GlideUrl to InputStream loader, so only the OkHttp-backed
        // factory fetches network images.
        registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.OkHttpUrlLoaderFactory(OkHttpConfigs.httpClient())
        )
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // RGB_565 uses 2 bytes per pixel instead of 4, which halves the memory each bitmap takes.
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
        // Limits the disk cache in the app's internal cache directory to 50 × 1024 × 1024 =
        // 52,428,800 bytes.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 50L * 1024 * 1024))
    }
}
