/*
 * Decodes an image file through Glide into a bitmap no larger than size by size pixels, skipping
 * both the memory and disk caches. submit().get() blocks the calling thread until decoding
 * finishes. Any exception, including a failed decode, yields null.
 */
package ru.fenroria.news.lib.core.entity

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * Загружает превью к картинке
 */
class ThumbnailLoader(private val appContext: Context) {
    fun loadThumbnail(file: File, size: Int): Bitmap? {
        return try {
            val options = RequestOptions()
                .override(size, size)
                .downsample(DownsampleStrategy.AT_MOST)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
            Glide.with(appContext)
                .asBitmap()
                .load(file)
                .apply(options)
                .submit()
                .get()
        } catch (e: Exception) {

            null
        }
    }
}
