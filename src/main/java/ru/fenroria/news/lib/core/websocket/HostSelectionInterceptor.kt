package ru.fenroria.news.lib.core.websocket

import unnamed.HttpResponse
import unnamed.RequestInterceptor
import unnamed.WebUrl

/**
 * Replaces each request's URL with the comment or hot-news socket URL, chosen by isComment.
 */
class HostSelectionInterceptor(val configWebSocket: ConfigWebSocket, val isComment: Boolean) :
    RequestInterceptor {

    override fun intercept(chain: RequestInterceptor.Chain): HttpResponse {
        val origin = chain.request()
        // Falls back to the original request when the socket URL can't be applied
        val newRequest = try {
            val host = if (isComment) {
                // The URL is rebuilt on every request, so changed preferences take effect on the
                // next connection.
                WebUrl.parse(configWebSocket.getNewCommentUrl())!!
            } else {
                WebUrl.parse(configWebSocket.getHotNewsUrl())!!
            }
            val builder = origin.newBuilder()
            builder.url(host)
            builder.build()
        } catch (exception: Exception) {
            chain.request()
        }
        return chain.proceed(newRequest)
    }
}
