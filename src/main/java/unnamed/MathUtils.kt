package unnamed

import kotlin.math.roundToInt

object MathUtils {
    /** Rounds half up to a whole number of pixels, as text sizes are applied. */
    fun round(value: Float): Int = value.roundToInt()
}
