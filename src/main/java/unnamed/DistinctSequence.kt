package unnamed

class DistinctSequence<T, K>(private val source: Traversable<T>, private val keySelector: (T) -> K) : Traversable<T> {
    /**
     * Each call wraps a new source iterator, so every traversal starts over.
     */
    override fun iterator(): Iterator<T> {
        return DistinctIterator(source.iterator(), keySelector)
    }
}
