/*
 * Checks how the config API fails when its server does not answer. The class starts its own
 * server, points the app's `news.backend` property at it, and the test stops the server before
 * asking. `loadWithRegister` must then end with one `HandlingDataException` whose message is
 * "Failed to parse request". The class does not extend BackendTest, so the WorkManager reset there
 * does not run.
 */
package ru.fenroria.news

import backend.BackendServer
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.fenroria.news.lib.core.exception.HandlingDataException
import unnamed.ApiMethod
import unnamed.CommentsParam
import unnamed.NetworkComponent
import unnamed.RubricInfo

/** A config document the server cannot serve: the request fails as ConfigLoader maps it. */
@RunWith(RobolectricTestRunner::class)
class ConfigErrorTest {

    @Test
    fun aConfigTheServerCannotServeFailsTheRequest() {
        // Stopped before the request, so nothing answers at the URL the app was given.
        server.stop()
        val app = RuntimeEnvironment.getApplication() as NuevoApp
        val error = (app.networkComponent as NetworkComponent).getConfigApi()
            .loadWithRegister(object : RubricInfo {
                override val rubric = ApiMethod.GET_DIGEST
                override val labels = emptyMap<CommentsParam, String>()
            })
            .test().awaitDone(10, TimeUnit.SECONDS).errors().single()
        assertTrue(error.toString(), error is HandlingDataException)
        assertEquals("Failed to parse request", error.message)
    }

    companion object {
        lateinit var server: BackendServer

        /** The app's client is pointed at a server that then stops: the config fetch fails. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = BackendServer.start()
            System.setProperty("news.backend", server.url)
        }

        @JvmStatic
        @AfterClass
        fun clear() {
            // The server was already stopped by the test, so only the property is cleared here.
            System.clearProperty("news.backend")
        }
    }
}
