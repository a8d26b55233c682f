/*
 * Lists the states of a WebSocket connection. Connecting and WaitingToRetry carry the retry count
 * so far, and WaitingToRetry also keeps the timer's Disposable so the pending retry can be
 * cancelled.
 */
package unnamed

import io.reactivex.disposables.Disposable

sealed class ConnectionState {
    object Disconnected : ConnectionState()
    data class Connecting(val session: WebSocketSession, val retryCount: Int) : ConnectionState()
    data class Connected(val session: WebSocketSession) : ConnectionState()
    data class WaitingToRetry(val timerDisposable: Disposable, val retryCount: Int, val retryInMillis: Long) : ConnectionState()
    object Failed : ConnectionState()
    object Closed : ConnectionState()
}
