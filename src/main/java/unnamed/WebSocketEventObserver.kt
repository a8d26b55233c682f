/*
 * Forwards web socket stream signals to Scarlet's connection state manager. Each event is wrapped
 * as a Message and completion becomes Complete, while errors are rethrown rather than forwarded.
 */
package unnamed

import com.tinder.scarlet.internal.connection.Connection

class WebSocketEventObserver(private val stateManager: Connection.StateManager) :
    EventSubscriber<WebSocketFactory.Event>() {

    override fun onNext(webSocketEvent: WebSocketFactory.Event) {
        stateManager.handleEvent(ConnectionEvent.FromWebSocket.Message(webSocketEvent))
    }

    override fun onError(e: Throwable) = throw e

    override fun onComplete() = stateManager.handleEvent(ConnectionEvent.FromWebSocket.Complete)
}
