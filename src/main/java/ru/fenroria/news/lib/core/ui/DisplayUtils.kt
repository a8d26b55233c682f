/*
 * Fills a fresh Point with the default display's size in pixels, as the window service reports it
 * for the current rotation.
 */
package ru.fenroria.news.lib.core.ui

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/** The size of the device's display. */
object DisplayUtils {
    fun getDisplaySize(context: Context): Point {
        val size = Point()
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(size)
        return size
    }
}
