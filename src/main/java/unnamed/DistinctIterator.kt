/*
 * Lazily yields only the first element for each key from the source iterator, skipping later
 * duplicates.
 */
package unnamed

import java.util.HashSet

internal class DistinctIterator<T, K>(
    private val source: Iterator<T>,
    private val keySelector: (T) -> K,
) : AbstractIterator<T>() {
    /**
     * Keys stay here for the whole iteration.
     */
    private val observedKeys = HashSet<K>()

    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val k = keySelector(next)
            if (observedKeys.add(k)) {
                setReady(next)
                return
            }
        }
        done()
    }
}
