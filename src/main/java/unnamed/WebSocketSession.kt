/*
 * Pairs a Scarlet WebSocket with a Disposable, and data-class equality compares both.
 */
package unnamed

import com.tinder.scarlet.WebSocket
import io.reactivex.disposables.Disposable

data class WebSocketSession(
    val webSocket: WebSocket,
    private val webSocketDisposable: Disposable
)
