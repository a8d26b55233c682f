/*
 * Adds signs to temperature strings, center-crops bitmaps to an aspect ratio, and renders
 * drawables into bitmaps.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object TemperatureFormatter {
/**
 * Only the first character is checked, and the string must be non-empty. "0" stays as it is, "12"
 * becomes "+12", and "-5" becomes "−5" with a Unicode minus replacing the first character.
 */
fun withSign(temp: String): String =
    when (temp[0]) {
        '0' -> temp
        in '1'..'9' -> "+$temp"
        else -> "\u2212" + temp.substring(1)
    }

fun formatTemperature(temp: String) = "${withSign(temp)}°"
}

fun Bitmap.cropToAspect(targetAspect: Float): Bitmap {
    val input = this
    val srcWidth = input.width
    val srcHeight = input.height
    val aspect = srcWidth * 1f / srcHeight

    // Keeps the full width when the source is relatively taller than the target, and otherwise the
    // full height. The crop is centered: 1000x500 at aspect 1.0 gives 500x500 starting at x=250.
    val (cropWidth, cropHeight) = when {
        aspect <= targetAspect -> {
            val h = (srcWidth / targetAspect).toInt()
            srcWidth to h
        }
        else -> {
            val w = (srcHeight * targetAspect).toInt()
            w to srcHeight
        }
    }
    return Bitmap.createBitmap(
        input,
        (srcWidth - cropWidth) / 2,
        (srcHeight - cropHeight) / 2,
        cropWidth,
        cropHeight
    )
}

fun Drawable.toBitmap(): Bitmap {
    val drawable = this
    if (drawable is BitmapDrawable) {
        // Returns the drawable's existing bitmap instead of drawing a new one.
        return drawable.bitmap
    }

    // Non-positive intrinsic sizes fall back to 1 pixel so that createBitmap gets valid
    // dimensions.
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth.takeIf { it > 0 } ?: 1,
        drawable.intrinsicHeight.takeIf { it > 0 } ?: 1,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
