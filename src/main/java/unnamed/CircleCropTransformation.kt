/*
 * Cuts a bitmap into a circle whose diameter is its shorter side. An anti-aliased disc is drawn
 * into a square bitmap taken from the pool, and then the input is painted over it with SRC_IN.
 * Every instance is equal to every other and shares one cache key.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import kotlin.math.min

class CircleCropTransformation : BitmapProcessor {

    override suspend fun process(
        pool: BitmapPool,
        input: Bitmap,
        size: ParcelableModel
    ): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val minSide = min(input.width, input.height)
        val radius = minSide / 2f
        val output = pool.get(minSide, minSide, coil.util.b.c(input))
        val canvas = Canvas(output)
        canvas.drawCircle(radius, radius, radius, paint)
        paint.xfermode = srcInXfermode
        // The offsets centre the input on the square. For example, a 200x100 input gives radius
        // 50, left -50 and top 0, which trims 50 px from each side.
        canvas.drawBitmap(input, radius - input.width / 2f, radius - input.height / 2f, paint)
        return output
    }

    override fun cacheKey(): String = javaClass.name

    override fun equals(other: Any?) = other is CircleCropTransformation

    override fun hashCode() = javaClass.hashCode()

    override fun toString() = "CircleCropTransformation()"

    private companion object {
        private val srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
}
