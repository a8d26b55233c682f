package ru.fenroria.news

import backend.BackendServer
import org.junit.AfterClass
import org.junit.BeforeClass

/**
 * A test class whose app runs on the back-end stand-in: the server starts before the app is created,
 * so that the app's HTTP client sends the .example hosts to it (news.backend), and stops after the class.
 */
abstract class BackendTest {

    companion object {
        lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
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
