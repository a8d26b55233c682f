/*
 * Declares a suspending bitmap transform plus the key its results are cached under.
 */
package unnamed

import android.graphics.Bitmap

interface BitmapProcessor {

    suspend fun process(pool: BitmapPool, source: Bitmap, size: ParcelableModel): Bitmap

    fun cacheKey(): String
}
