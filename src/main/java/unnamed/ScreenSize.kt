package unnamed

import android.content.Context

/** The screen width in pixels. */
fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
