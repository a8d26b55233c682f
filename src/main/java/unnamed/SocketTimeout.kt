/*
 * Binds an AsyncTimeout to one socket. A fired timeout closes the socket, and timeout errors are
 * reported as a SocketTimeoutException with any given cause chained to it.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketTimeout(private val socket: Socket) : AsyncTimeout() {
  override fun newTimeoutException(cause: IOException?): IOException {
    val ioe = SocketTimeoutException("timeout")
    if (cause != null) {
      ioe.initCause(cause)
    }
    return ioe
  }

  /**
   * Exceptions from close are logged at WARNING and not rethrown, so timedOut itself completes
   * normally in that case.
   */
  override fun timedOut() {
    try {
      socket.close()
    } catch (e: Exception) {
      logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      // Only known harmless assertion errors are logged; any other one propagates.
      if (!isIgnorableCloseError(e)) {
        throw e
      }
      logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
    }
  }
}
