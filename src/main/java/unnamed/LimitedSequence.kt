/*
 * Sequence view that lazily skips a fixed number of leading items of another Traversable while
 * iterating.
 */
package unnamed

/**
 * A sequence that skips the first [count] values of the underlying [sequence].
 */
internal class LimitedSequence<T>(private val sequence: Traversable<T>, private val count: Int) : Traversable<T>, ct0<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): Traversable<T> {
        // count 3 then drop(2) gives one wrapper skipping 5; a sum that overflows Int turns
        // negative, and this wrapper is nested instead.
        val newCount = this.count + n
        return if (newCount < 0) LimitedSequence(this, n)
        else LimitedSequence(sequence, newCount)
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var left = count
        private val iterator = sequence.iterator()

        // Skipping happens on the first hasNext or next, so count 2 over a, b, c yields only c.
        private fun skipItems() {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        override fun hasNext(): Boolean {
            skipItems()
            return iterator.hasNext()
        }

        override fun next(): T {
            skipItems()
            return iterator.next()
        }
    }
}
