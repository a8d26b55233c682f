/*
 * Pairs a loaded Drawable with its isSampled flag and its wb dataSource, as a kc subtype.
 */
package unnamed

import android.graphics.drawable.Drawable

data class DrawableResult constructor(
    val drawable: Drawable,
    val isSampled: Boolean,
    val dataSource: wb
) : kc()
