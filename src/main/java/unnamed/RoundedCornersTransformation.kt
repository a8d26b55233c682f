/*
 * Draws a source bitmap into a new bitmap, rounding each corner by its own radius and cropping the
 * source around its center to fit. The output size is either the source size or the target size
 * brought to the source's scale. The source is painted through a shader onto a cleared canvas
 * along a rounded-rectangle path. Equality, the hash and the b() string all depend only on the
 * four radii.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import kotlin.math.roundToInt

class RoundedCornersTransformation(
    val topLeft: Float = 0f,
    val topRight: Float = 0f,
    val bottomLeft: Float = 0f,
    val bottomRight: Float = 0f
) : md {

    init {
        // Any negative radius throws IllegalArgumentException at construction.
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) {
            "All radii must be >= 0."
        }
    }

    override suspend fun a(
        pool: mb,
        source: Bitmap,
        size: hd
    ): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // For a pixel size, the output takes the target size measured at the source's scale.
        val (width, height) = when (size) {
            is cd -> {
                val scale = yb.d(
                    source.width,
                    source.height,
                    size.width,
                    size.height,
                    gd.FILL
                )
                // Example: a 400x300 target with a scale of 2 yields a 200x150 output.
                size.width.div(scale).roundToInt() to size.height.div(scale).roundToInt()
            }
            is bd -> source.width to source.height
        }

        val output = pool.c(width, height, coil.util.b.c(source))
        val canvas = Canvas(output)
        // Every pixel starts transparent, so the area outside the rounded path stays empty.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)

        val matrix = Matrix()
        // Centres the source: a 400x300 source in a 200x150 output shifts by (-100, -75), so its
        // middle is kept and nothing is scaled.
        matrix.setTranslate((width - source.width) / 2f, (height - source.height) / 2f)

        // CLAMP repeats edge pixels wherever the output extends past the source.
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)
        paint.shader = shader

        // Two values (x and y) per corner, clockwise from top-left as Path.addRoundRect expects,
        // so bottomRight comes before bottomLeft.
        val radii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)

        return output
    }

    override fun b() = "${javaClass.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RoundedCornersTransformation &&
            topLeft == other.topLeft &&
            topRight == other.topRight &&
            bottomLeft == other.bottomLeft &&
            bottomRight == other.bottomRight
    }

    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoundedCornersTransformation(topLeft=$topLeft, topRight=$topRight, " +
            "bottomLeft=$bottomLeft, bottomRight=$bottomRight)"
    }
}
