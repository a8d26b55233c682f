/*
 * Interface for storing bitmaps, with a persist flag, checking them and recycling them.
 */
package unnamed

import android.graphics.Bitmap

interface BitmapCache {
    fun store(bitmap: Bitmap, persist: Boolean)
    fun isStored(bitmap: Bitmap): Boolean
    fun recycle(bitmap: Bitmap)
}
