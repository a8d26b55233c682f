/*
 * Gives a retry delay that doubles with each attempt, starting at initialDurationMillis and capped
 * at maxDurationMillis. Both values must be positive or construction throws
 * IllegalArgumentException.
 */
package unnamed

import kotlin.math.min
import kotlin.math.pow

class ExponentialBackoff(
    private val initialDurationMillis: Long,
    private val maxDurationMillis: Long
) : ItemIdProvider {
    init {
        require(initialDurationMillis > 0) { "initialDurationMillis, " + initialDurationMillis + ", must be positive" }
        require(maxDurationMillis > 0) { "maxDurationMillis, " + maxDurationMillis + ", must be positive" }
    }

    override fun getIdAt(attempt: Int): Long {
        // The math is done in Double, so overflow cannot wrap. With 500 and 10000, attempt 3 gives
        // 500*8=4000, attempt 5 gives 16000 capped to 10000, and a huge attempt becomes infinity
        // and still yields the cap.
        return min(
            maxDurationMillis.toDouble(),
            initialDurationMillis * 2.0.pow(attempt.toDouble())
        ).toLong()
    }
}
