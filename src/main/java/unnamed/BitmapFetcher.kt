/*
 * Serves a Bitmap already in memory: fetch wraps it in a BitmapDrawable built with the options'
 * context resources and reports MEMORY as its data source, with no loading or decoding.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

class BitmapFetcher : ResourceFetcher<Bitmap> {

    override suspend fun fetch(
        pool: BitmapPool,
        data: Bitmap,
        size: ParcelableModel,
        options: FetchOptions
    ): DrawableResult {
         return DrawableResult(
             BitmapDrawable(
                 options.context.resources,
                 data
             ),
             false,
             DataSource2.MEMORY
         )
    }

    override fun canHandle(text: Bitmap): Boolean {
        return super.canHandle(text)
    }

    override fun cacheKey(data: Bitmap): String? {
        return null
    }
}
