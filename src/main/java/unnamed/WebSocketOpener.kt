package unnamed

import okhttp3.WebSocketListener

class WebSocketOpener(
    private val okHttpClient: Config,
    private val requestFactory: DataSource
) : OkWebSocketFactory.Opener {
    override fun openWebSocket(webSocketListener: WebSocketListener) {
        // The request is read from requestFactory.stream anew on every call.
        okHttpClient.newWebSocket(requestFactory.stream, webSocketListener)
    }
}
