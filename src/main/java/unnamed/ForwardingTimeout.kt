package unnamed

import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import okio.Timeout

/** A timeout that forwards all calls to another timeout. May be overridden to apply specializations. */
open class ForwardingTimeout(delegate: Timeout) : Timeout() {
/** The timeout to which this instance delegates. */
var delegate: Timeout = delegate
/**
 * The delegate can only be replaced through setDelegate, which returns this for chaining.
 */
private set

/** Replaces the timeout that this delegates method calls to and returns this instance. */
fun setDelegate(delegate: Timeout): ForwardingTimeout {
this.delegate = delegate
return this
}

@Throws(InterruptedIOException::class)
override fun throwIfReached() {
// Throws InterruptedIOException when the delegate's deadline or interruption applies.
delegate.throwIfReached()
}

override fun deadlineNanoTime(): Long = delegate.deadlineNanoTime()
override fun hasDeadline(): Boolean = delegate.hasDeadline()
/**
 * These configuring calls return the delegate's result, not this wrapper, so chained calls
 * continue on the delegate.
 */
override fun timeout(timeout: Long, unit: TimeUnit): Timeout = delegate.timeout(timeout, unit)
override fun timeoutNanos(): Long = delegate.timeoutNanos()
override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout = delegate.deadlineNanoTime(deadlineNanoTime)
override fun clearTimeout(): Timeout = delegate.clearTimeout()
override fun clearDeadline(): Timeout = delegate.clearDeadline()
}
