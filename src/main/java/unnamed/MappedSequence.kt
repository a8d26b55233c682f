/*
 * Lazily maps a sequence: each iterator() opens a new source iterator, and the transformer runs
 * once per next(), never ahead of it.
 */
package unnamed

class MappedSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next() = transformer(iterator.next())
        override fun hasNext() = iterator.hasNext()
    }
}
