package unnamed

import android.content.Context
import ru.fenroria.news.lib.core.entity.PageRequest

/** The screen width in pixels. */
fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

fun Context.getScreenDensity(): Float = resources.displayMetrics.density

/**
 * An embed (iframe markup in url) sized to the screen: its width and height attributes become page
 * and offset pixels in density-independent units. fullWidth makes the width 100% instead.
 */
fun PageRequest.buildSizeAttributes(density: Float, fullWidth: Boolean): String {
    val width = if (fullWidth) "100%" else (page / density).toInt().toString()
    val height = (offset / density).toInt().toString()
    val sized = url
        .replace(Regex("width=\"[^\"]*\""), "width=\"$width\"")
        .replace(Regex("height=\"[^\"]*\""), "height=\"$height\"")
    return "<html><body style=\"margin:0;padding:0;background:#000\">$sized</body></html>"
}
