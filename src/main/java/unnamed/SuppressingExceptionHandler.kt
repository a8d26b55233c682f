/*
 * Handler that attaches exception to cause as a suppressed exception.
 */
package unnamed

internal open class SuppressingExceptionHandler : ThrowableSuppressor() {
    override fun addSuppressedException(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
