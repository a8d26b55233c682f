package unnamed

fun Config.newWebSocketFactory(requestFactory: DataSource): WebSocketFactory.Builder {
    return OkWebSocketFactory.Builder(WebSocketOpener(this, requestFactory))
}

/**
 * Convenience overload that wraps a fixed URL in a UrlRequestProvider.
 */
fun Config.newWebSocketFactory(url: String): WebSocketFactory.Builder {
    return newWebSocketFactory(UrlRequestProvider(url))
}
