package unnamed

/**
 * next() always delegates to nextLong(); subclasses supply only nextLong and hasNext.
 */
internal abstract class LongIterator : Iterator<Long> {
    override final fun next() = nextLong()

    /** Returns the next element in the iteration without boxing. */
    public abstract fun nextLong(): Long
}
