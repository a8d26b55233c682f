/*
 * The back-end stand-in's live sockets (see BackendServer.kt): the two websocket paths that
 * ConfigWebSocket names, served by Java-WebSocket (com.sun.net.httpserver cannot upgrade a
 * connection) on its own port of 127.0.0.1, `url`. A hot-news subscriber gets the state's hot news
 * as HotNewsData; a new-comments subscriber gets NewCommentData {commentId, recordId, parentId}
 * for each comment the state gains after it subscribed (BackendServer calls commentsChanged after
 * each request it answers).
 */
package backend

import com.google.gson.Gson
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

class SocketServer(private val state: BackendState) :
    WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {

    private val started = CountDownLatch(1)
    private val gson = Gson()
    private var announced = state.comments.map { it.id }.toSet()

    val url: String get() = "http://127.0.0.1:$port"

    fun begin(): SocketServer = apply {
        isReuseAddr = true
        start()
        started.await(10, TimeUnit.SECONDS)
    }

    override fun onStart() = started.countDown()

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val path = handshake.resourceDescriptor.substringBefore('?')
        conn.setAttachment(path)
        when (path) {
            HOT_NEWS -> state.seed.hotNews?.let { h ->
                state.news(h.recordId)?.let { news ->
                    val url = state.recordUrl(news)
                    conn.send(gson.toJson(mapOf("type" to h.type, "text" to h.text,
                        "url" to url.substringAfter(state.seed.site), "absoluteUrl" to url)))
                }
            }
            NEW_COMMENTS -> Unit
            else -> conn.close(1008, "no such path: $path")
        }
    }

    /** Tells the new-comments subscribers of each comment the state gained since the last call. */
    fun commentsChanged() {
        val fresh = synchronized(state) {
            state.comments.filter { it.id !in announced }.also { announced = state.comments.map { it.id }.toSet() }
        }
        val subscribers = connections.filter { it.getAttachment<String>() == NEW_COMMENTS }
        for (comment in fresh) {
            val message = gson.toJson(mapOf("commentId" to comment.id, "recordId" to comment.recordId, "parentId" to comment.parentId))
            subscribers.forEach { it.send(message) }
        }
    }

    override fun onMessage(conn: WebSocket, message: String) = Unit

    override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) = Unit

    override fun onError(conn: WebSocket?, ex: Exception) = Unit

    companion object {
        const val HOT_NEWS = "/wss/hot-news/subscribe"
        const val NEW_COMMENTS = "/wss/new-comments/subscribe"
    }
}
