package unnamed

import java.util.Random

/**
 * [ItemIdProvider] that gives random values below a limit that [ExponentialBackoff] defines for each index.
 *
 * @param min Lower bound passed to the backoff
 * @param max Highest possible value
 * @param random Random provider to generate values
 */
class RandomValueProvider(
    private val min: Long,
    private val max: Long,
    private val random: Random = Random()
) : ItemIdProvider {
    /** Backoff instance with initial parameters */
    private val generator = ExponentialBackoff(min, max)

    /** Generate random value within specified boundary */
    private fun randomInRange(range: ClosedRange<Long>) =
        random.nextInt((range.endInclusive - range.start).toInt()) + range.start

    /** Generate random value from 0 until l */
    private fun randomBelow(l: Long) = randomInRange(0L..l)

    /**
     * Get value for the index. Takes the limit from the backoff and generates a value from 0 until that limit.
     *
     * @param i Index of the value.
     */
    override fun getIdAt(i: Int): Long {
        // Below max, the result lies in 0 until limit. Example: a limit of 10 gives 0..9. The
        // limit must be positive and fit in Int, or nextInt throws.
        val limit = generator.getIdAt(i)

        // if already at the end, return immediately, as there is no range to generate random values at all
        if (limit == max) {
            return limit
        }

        // generate random id below the limit
        return randomBelow(limit)
    }
}
