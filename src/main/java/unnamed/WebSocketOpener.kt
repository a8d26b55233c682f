/*
 * Connection establisher for Scarlet: each call opens a web socket with the request from
 * requestFactory.getStream() and the given listener.
 */
package unnamed

import com.tinder.scarlet.websocket.okhttp.OkHttpWebSocket
import okhttp3.WebSocketListener

class WebSocketOpener(
    private val okHttpClient: Config,
    private val requestFactory: DataSource
) : OkHttpWebSocket.ConnectionEstablisher {
    override fun establishConnection(webSocketListener: WebSocketListener) {
        okHttpClient.newWebSocket(requestFactory.getStream(), webSocketListener)
    }
}
