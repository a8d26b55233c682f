/*
 * Lazily yields source items through DistinctIterator keyed by keySelector; each iterator() starts
 * afresh.
 */
package unnamed

class DistinctSequence<T, K>(private val source: Sequence<T>, private val keySelector: (T) -> K) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return DistinctIterator(source.iterator(), keySelector)
    }
}
