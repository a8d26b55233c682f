package unnamed

import android.content.Context

object ImageLoaderHolder {
    private var imageLoader: ImageRequestLoader? = null
    private var resultProvider: ResultProvider? = null

    /**
     * Reads without locking; creation is synchronized and rechecks imageLoader.
     */
    @JvmStatic
    fun obtain(context: Context): ImageRequestLoader = (imageLoader ?: createImageLoader(context))

    @Synchronized
    private fun createImageLoader(context: Context): ImageRequestLoader = (imageLoader ?: (resultProvider?.provideResult()
            ?: (context.applicationContext as? ResultProvider)?.provideResult() ?: ImageRequestLoader.create(context)).apply {
        resultProvider = null
        imageLoader = this
    })
}
