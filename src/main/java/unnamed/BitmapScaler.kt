/*
 * Computes how far to shrink an image to fit or fill a target box. It gives both a power-of-two
 * sample size for decoding and an exact scale ratio for the final pixel size. FIT keeps the whole
 * image inside the box, while FILL covers the box completely. calculateTargetSize builds on
 * calculateScaleRatio, and the other methods stand alone.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import okio.ByteString.Companion.encodeUtf8

object BitmapScaler {
    @JvmStatic
    fun calculateSampleSize(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: ImageFitMode): Int {
        // Integer division is rounded down to a power of two, with 1 as the floor. For example,
        // 4000x3000 into 1000x1000 gives 4 and 2, so FIT returns 4 and FILL returns 2. Destination
        // sizes must be non-zero.
        val sampleSizeX = Integer.highestOneBit(srcWidth / dstWidth).coerceAtLeast(1)
        val sampleSizeY = Integer.highestOneBit(srcHeight / dstHeight).coerceAtLeast(1)
        val sampleSize = when (scale) {
            ImageFitMode.FIT -> sampleSizeX.coerceAtLeast(sampleSizeY)
            ImageFitMode.FILL -> sampleSizeX.coerceAtMost(sampleSizeY)
        }
        return sampleSize
    }
    @JvmStatic
    fun calculateTargetSize(srcWidth: Int, srcHeight: Int, dstSize: ImageSize, scale: ImageFitMode): PixelSize {
        return when (dstSize) {
            is OriginalSize -> PixelSize(srcWidth, srcHeight)
            is PixelSize -> {
                // For example, 4000x3000 into 1000x1000 gives FIT 0.25, or 1000x750, and FILL 1/3,
                // or 1333x1000.
                val scale = calculateScaleRatio(srcWidth, srcHeight, dstSize.width, dstSize.height, scale)
                PixelSize((srcWidth * scale).roundToInt(), (srcHeight * scale).roundToInt())
            }
        }
    }
    @JvmStatic
    fun calculateScaleFactor(srcWidth: Double, srcHeight: Double, boundaryWidth: Double, boundaryHeight: Double, scale: ImageFitMode): Double {
        // Same rule as calculateScaleRatio but on doubles, with no rounding anywhere.
        val widthScale = boundaryWidth / srcWidth
        val heightScale = boundaryHeight / srcHeight
        return when (scale) {
            ImageFitMode.FIT -> min(widthScale, heightScale)
            ImageFitMode.FILL -> max(widthScale, heightScale)
        }
    }
    @JvmStatic
    fun calculateScaleRatio(srcWidth: Int, srcHeight: Int, boundaryWidth: Int, boundaryHeight: Int, scale: ImageFitMode): Double {
        val widthRatio = boundaryWidth.toDouble() / srcWidth
        val heightRatio = boundaryHeight.toDouble() / srcHeight
        return when (scale) {
            ImageFitMode.FIT -> min(widthRatio, heightRatio)
            ImageFitMode.FILL -> max(widthRatio, heightRatio)
        }
    }
    private val GIF87A_SIGNATURE = "GIF87a".encodeUtf8()
    private val GIF89A_SIGNATURE = "GIF89a".encodeUtf8()

    private val RIFF_SIGNATURE = "RIFF".encodeUtf8()
    private val WEBP_SIGNATURE = "WEBP".encodeUtf8()
    private val VP8X_SIGNATURE = "VP8X".encodeUtf8()
    private val FTYP_SIGNATURE = "ftyp".encodeUtf8()
    private val MSF1_SIGNATURE = "msf1".encodeUtf8()
    private val HEVC_SIGNATURE = "hevc".encodeUtf8()
    private val HEVX_SIGNATURE = "hevx".encodeUtf8()
}
