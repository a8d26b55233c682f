/*
 * Keeps one lazily built coil ImageLoader; obtain reads it without locking, and only the
 * synchronized builder rechecks and stores it.
 */
package unnamed

import android.content.Context
import coil.ImageLoader

object ImageLoaderHolder {
    private var imageLoader: ImageLoader? = null
    private var resultProvider: ResultProvider? = null

    @JvmStatic
    fun obtain(context: Context): ImageLoader = (imageLoader ?: createImageLoader(context))

    /**
     * Prefers a ResultProvider, including an application context implementing one, over a default
     * ImageLoader.
     */
    @Synchronized
    private fun createImageLoader(context: Context): ImageLoader = (imageLoader ?: (resultProvider?.provideResult()
            ?: (context.applicationContext as? ResultProvider)?.provideResult() ?: ImageLoader(context)).apply {
        resultProvider = null
        imageLoader = this
    })
}
