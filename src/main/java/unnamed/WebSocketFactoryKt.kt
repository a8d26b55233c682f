/*
 * Creates OkHttp-backed Scarlet web socket factories from a Config, given either a request source
 * or a URL wrapped in UrlRequestProvider.
 */
package unnamed

import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.websocket.okhttp.OkHttpWebSocket

fun Config.newWebSocketFactory(requestFactory: DataSource): WebSocket.Factory {
    return OkHttpWebSocket.Factory(WebSocketOpener(this, requestFactory))
}

fun Config.newWebSocketFactory(url: String): WebSocket.Factory {
    return newWebSocketFactory(UrlRequestProvider(url))
}
