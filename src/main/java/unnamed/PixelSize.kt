package unnamed

import kotlinx.parcelize.Parcelize

/**
 * A model class that represents a size in pixels.
 *
 * @property width The width in pixels, must be > 0.
 * @property height The height in pixels, must be > 0.
 */
@Parcelize
data class PixelSize(val width: Int, val height: Int) : ParcelableModel() {
    /**
     * Zero or negative dimensions throw IllegalArgumentException on construction.
     */
    init {
        require(width > 0 && height > 0) { "width and height must be > 0." }
    }
}
