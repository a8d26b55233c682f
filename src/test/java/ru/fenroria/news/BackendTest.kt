package ru.fenroria.news

import androidx.work.impl.WorkManagerImpl
import backend.BackendServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass

/**
 * A test class whose app runs on the back-end stand-in: the server starts before the app is created,
 * so that the app's HTTP client sends the .example hosts to it (news.backend), and stops after the class.
 * Each test's app starts its own WorkManager, as a new process would.
 */
abstract class BackendTest {

    @After
    fun forgetWorkManager() = forgetTheAppsWorkManager()

    companion object {
        /** WorkManager keeps the instance that the first app started in a static field, for later apps too. */
        fun forgetTheAppsWorkManager() {
            WorkManagerImpl.setDelegate(null)
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        }

        lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            forgetTheAppsWorkManager()
            server = BackendServer.start()
            System.setProperty("news.backend", server.url)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("news.backend")
            System.clearProperty("news.backend.ws")
        }
    }
}
