package ru.fenroria.news.lib.core.ui

import android.content.Context
import android.graphics.Point

/** The screen's size in pixels (width as x, height as y), as the display metrics give it. */
fun getScreenSize(context: Context): Point {
    val metrics = context.resources.displayMetrics
    return Point(metrics.widthPixels, metrics.heightPixels)
}

/** Screen measures for layouts that size themselves to the screen (dialogs, widget previews). */
object ScreenUtils {

    @JvmStatic
    fun getScreenSize(context: Context): Point = ru.fenroria.news.lib.core.ui.getScreenSize(context)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = getScreenSize(context).x
}
