package unnamed

import java.util.NoSuchElementException

// Iterates from first to end by step, end included
class ks0(first: Int, private val end: Int, private val step: Int) : IntIterator() {
    /**
     * Empty when step points away from end, e.g. (5, 1, 1). A step of 0 takes the descending
     * branch.
     */
    private var hasNext = if (step > 0) {
        if (first > end) false else true
    } else {
        if (first < end) false else true
    }
    /**
     * When empty, next is end, so the first nextInt() throws.
     */
    private var next = if (hasNext) first else end

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // end must be hit exactly as first + k*step. With (0, 5, 2) this branch is never reached.
        if (value == end) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next = next + step
        }
        return value
    }
}
