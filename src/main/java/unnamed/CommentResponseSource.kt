/*
 * Wraps an okio Source so that cancelling a coroutine continuation interrupts the thread that
 * built it, with an atomic state machine keeping the interrupt out of the middle of a read. The
 * continuation's cancellation handler calls onCancel. Read marks READING around each delegate
 * read, and complete marks the source finished so later cancellations do nothing. A cancellation
 * that arrives mid-read is parked in CANCELLING, and the read's closing updateState call turns it
 * into an interrupt.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellableContinuation
import okio.Buffer
import okio.ForwardingSource
import okio.Source

class CommentResponseSource(
    continuation: CancellableContinuation<*>,
    delegate: Source
) : ForwardingSource(delegate), LoadFunction<Throwable?, Unit> {

    private companion object {
        private const val STATE_NEW = 0
        private const val STATE_READING = 1
        private const val STATE_COMPLETED = 2
        private const val STATE_CANCELLING = 3
        private const val STATE_CANCELLATION_REQUESTED = 4
        private const val STATE_CANCELLED = 5
    }

    /**
     * Starting in READING means a handler that fires during registration only records CANCELLING
     * rather than interrupting the constructing thread.
     */
    private val state = AtomicInteger(STATE_READING)
    /**
     * This constructing thread is the one that gets interrupted.
     */
    private val ownerThread: Thread = Thread.currentThread()

    init {
        continuation.invokeOnCancellation(this)

        loop@ while (true) {
            when (val current = state.get()) {
                // Otherwise the state settles into NEW, the idle state between reads.
                STATE_READING -> if (state.compareAndSet(current, STATE_NEW)) break@loop
                // already cancelled while registering the handler
                STATE_CANCELLING, STATE_CANCELLATION_REQUESTED, STATE_CANCELLED -> break@loop
                else -> illegalState(current)
            }
        }
    }

    private fun illegalState(state: Int): Nothing = throw IllegalStateException("Illegal state: $state")

    private fun updateState(done: Boolean) {
        while (true) {
            when (val current = state.get()) {
                STATE_NEW, STATE_READING -> {
                    // With done=false the state enters READING before the delegate read; with
                    // done=true it returns to NEW afterwards.
                    val i = if (done) STATE_NEW else STATE_READING
                    if (state.compareAndSet(current, i)) return
                }
                // a cancellation arrived during the read: interrupt the owner thread now
                STATE_CANCELLING -> if (state.compareAndSet(current, STATE_CANCELLATION_REQUESTED)) {
                    // CANCELLATION_REQUESTED marks an interrupt as under way, so other callers
                    // spin until the state becomes CANCELLED.
                    ownerThread.interrupt()
                    state.set(STATE_CANCELLED)
                    return
                }
                // the interrupt is being delivered by another thread, wait for it
                STATE_CANCELLATION_REQUESTED -> {}
                STATE_CANCELLED -> {
                    // Clears the calling thread's interrupt status once cancellation is finished.
                    Thread.interrupted()
                    return
                }
                else -> illegalState(current)
            }
        }
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            updateState(done = false)
            // The finally block runs even if the delegate throws, so a deferred cancellation is
            // still delivered.
            return super.read(sink, byteCount)
        } finally {
            updateState(done = true)
        }
    }

    fun complete() {
        while (true) {
            when (val current = state.get()) {
                // From CANCELLING this wins and the pending interrupt is dropped; calling it in
                // READING or COMPLETED throws IllegalStateException.
                STATE_NEW, STATE_CANCELLING -> if (state.compareAndSet(current, STATE_COMPLETED)) return
                // the interrupt is being delivered by another thread, wait for it
                STATE_CANCELLATION_REQUESTED -> {}
                STATE_CANCELLED -> {
                    Thread.interrupted()
                    return
                }
                else -> illegalState(current)
            }
        }
    }

    /**
     * Cancellation handler registered on the continuation.
     */
    override fun invoke(cause: Throwable?) {
        onCancel(cause)
    }


    fun onCancel(cause: Throwable?) {
        while (true) {
            when (val current = state.get()) {
                // An idle source is interrupted at once.
                STATE_NEW -> if (state.compareAndSet(current, STATE_CANCELLATION_REQUESTED)) {
                    ownerThread.interrupt()
                    state.set(STATE_CANCELLED)
                    return
                }
                // defer the interrupt until the current read has finished
                STATE_READING -> if (state.compareAndSet(current, STATE_CANCELLING)) return
                // Cancellations that come later, or repeat, do nothing.
                STATE_COMPLETED, STATE_CANCELLING, STATE_CANCELLATION_REQUESTED, STATE_CANCELLED -> return
                else -> illegalState(current)
            }
        }
    }
}
