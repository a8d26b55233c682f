package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

/** A sink which forwards calls to another. Useful for subclassing.  */
abstract class ForwardingSink(
        /** [Sink] to which this instance is delegating.  */
        private val delegate: Sink
) : Sink {

    /**
     * Subclasses override this to inspect or alter writes; the other calls pass straight through.
     */
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    override fun close() {
        delegate.close()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun flush() {
        delegate.flush()
    }

    override fun toString(): String {
        // Uses the runtime subclass name, e.g. "MySink(delegate)".
        return javaClass.simpleName + "(" + delegate + ")"
    }

}
