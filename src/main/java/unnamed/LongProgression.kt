package unnamed

/**
 * A progression of values of type `Long`.
 *
 * @param start the start of the progression.
 * @param endInclusive the end (inclusive) of the progression.
 * @param step the step of the progression. Value must be non-zero.
 */
open class LongProgression(
    start: Long,
    endInclusive: Long,
    step: Long
) : Iterable<Long> {

    init {
        require(step != 0L ) { "Step must be non-zero." }
        // Negating Long.MIN_VALUE overflows back to Long.MIN_VALUE, so a step of that value is
        // rejected here.
        require(step != Long.MIN_VALUE) { "Step must be greater than Long.MIN_VALUE to avoid overflow on negation." }
    }

    /**
     * Returns the first element in the progression.
     */
    val first: Long = start

    /**
     * Returns the last element in the progression.
     */
    val last: Long = progressionLastElementLong(start, endInclusive, step)

    /**
     * The progression step.
     */
    private val step: Long = step

    /**
     * Iterates from first to last by step, where last comes from progressionLastElementLong rather
     * than endInclusive itself.
     */
    override fun iterator(): LongIterator = LongProgressionIterator(first, last, step)

    companion object {}
}
