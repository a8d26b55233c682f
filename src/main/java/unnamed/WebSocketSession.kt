package unnamed

import io.reactivex.disposables.Disposable

/**
 * Pairs the socket with a Disposable that is private to this class.
 */
data class WebSocketSession(
    val webSocket: WebSocketFactory,
    private val webSocketDisposable: Disposable
)
