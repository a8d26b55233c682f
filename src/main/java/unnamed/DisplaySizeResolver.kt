/*
 * Reports the display's width and height in pixels, read from the context's resources, as a
 * PixelSize.
 */
package unnamed

import android.content.Context

data class DisplaySizeResolver(private val context: Context) : LayoutSizer {

  override suspend fun create(): ParcelableModel {
    val displayMetrics = context.resources.displayMetrics
    return PixelSize(
      width = displayMetrics.widthPixels,
      height = displayMetrics.heightPixels
    )
  }
}
