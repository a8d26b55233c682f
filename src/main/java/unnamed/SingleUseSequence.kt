/*
 * Lets a sequence be iterated once: getAndSet atomically clears it, so only the first iterator()
 * call succeeds, even under concurrency, and later calls throw.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

internal class SingleUseSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequence = AtomicReference<Sequence<T>?>(sequence)

    override fun iterator(): Iterator<T> {
        val seq = sequence.getAndSet(null)
        return seq?.iterator() ?: throw IllegalStateException("This sequence can be consumed only once.")
    }
}
