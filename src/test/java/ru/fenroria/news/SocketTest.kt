/*
 * Subscribes to the app's hot-news and new-comment socket services, taken from the core component,
 * and checks what the server pushes. The hot-news check blocks on the first message. The comment
 * check subscribes first, waits, then posts a comment over plain HTTP and expects exactly one
 * event for it. The companion sets news.backend.ws before the class's tests run, so the app's
 * socket client connects to the server's socket URL.
 */
package ru.fenroria.news

import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The live sockets (job 38): Scarlet's services as the app builds them, against the stand-in's socket paths. */
@RunWith(RobolectricTestRunner::class)
class SocketTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication() as NuevoApp

    @Test
    fun theHotNewsAndEachCommentSentLaterReachTheirSubscribers() {
        val core = app.coreApplicationComponent
        // The timeout makes blockingFirst throw after 10 s instead of hanging when no message
        // arrives.
        val hot = core.getHotNewsSocketService().observeHotNews().timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals("Срочно: в городе открыли новый мост", hot.text)
        assertEquals(server.state.recordUrl(server.state.news(1001)!!), hot.absoluteUrl)

        val comments = core.getCommentSocketService().observeNewComment().test()
        // Gives the subscription two seconds to connect before the comment is posted; an event
        // sent earlier could be missed.
        Thread.sleep(2000)
        val sent = OkHttpClient().newCall(Request.Builder().url(server.url + "/v1/records/1002/comments/")
            .post(FormBody.Builder().add("text", "Хорошая новость").add("nick", "Гость").build()).build()).execute()
        assertEquals(200, sent.code)
        comments.awaitCount(1)
        assertEquals(1002L, comments.values().single().recordId)
        // The event's comment id must equal the largest comment id the server holds, which is the
        // one just stored.
        assertEquals(server.state.comments.maxOf { it.id }, comments.values().single().commentId)
    }

    companion object {
        /** The app's socket client connects to the stand-in's sockets (news.backend.ws). */
        @JvmStatic
        @BeforeClass
        fun sockets() {
            System.setProperty("news.backend.ws", server.socketUrl)
        }
    }
}
