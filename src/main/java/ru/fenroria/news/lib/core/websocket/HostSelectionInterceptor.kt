/*
 * OkHttp interceptor that replaces each request's URL with the new-comment or hot-news socket URL
 * from ConfigWebSocket, chosen by isComment.
 */
package ru.fenroria.news.lib.core.websocket

import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class HostSelectionInterceptor(val configWebSocket: ConfigWebSocket, val isComment: Boolean) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val origin = chain.request()
        // Falls back to the original request when the socket URL can't be applied
        val newRequest = try {
            // The URL is rebuilt from preferences on every request, so region or test-mode changes
            // apply to the next connection.
            val host = if (isComment) {
                configWebSocket.getNewCommentUrl()
            } else {
                configWebSocket.getHotNewsUrl()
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
