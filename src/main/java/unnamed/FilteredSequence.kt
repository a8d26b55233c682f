/*
 * Lazy sequence that yields only the source items whose predicate result equals matchValue, so
 * true keeps matches and false keeps non-matches. Each iterator looks one item ahead: hasNext and
 * next both call advance while the state is unknown, and next resets the state after handing the
 * item out.
 */
package unnamed

internal class FilteredSequence<T>(
        private val sequence: Sequence<T>,
        private val matchValue: Boolean,
        private val predicate: (T) -> Boolean
): Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {

        private val iterator = sequence.iterator()

        private var state: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        private var nextItem: T? = null

        private fun advance() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item) == matchValue) {
                    nextItem = item
                    state = 1
                    return
                }
            }

            state = 0
        }

        override fun hasNext(): Boolean  {
            if (state == -1)
                advance()
            return state == 1
        }

        @Suppress("UNCHECKED_CAST")
        override fun next(): T {
            if (state == -1)
                advance()
            if (state == 0)
                throw NoSuchElementException()

            val result = nextItem
            nextItem = null
            // The reset makes the following hasNext or next search again instead of returning the
            // same item twice.
            state = -1

            return result as T
        }
    }

}
