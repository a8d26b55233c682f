package ru.fenroria.news

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import backend.BackendServer
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment

/**
 * A test class whose app runs on the back-end stand-in: the server starts before the app is created,
 * so that the app's HTTP client sends the .example hosts to it (news.backend), and stops after the class.
 * Each test's app starts its own WorkManager, as a new process would.
 */
abstract class BackendTest {

    @After
    fun forgetWorkManager() = forgetTheAppsWorkManager()

    /** Idles until the news tab's digest shows its rows, or the error. */
    protected fun idleUntilDigest(activity: FragmentActivity) = idleUntil(activity) {
        newsTop(activity).let { top ->
            top is DigestFragment && listOf(R.id.detailsRecyclerView, R.id.emptyStateView).any { hasText(top.requireView().findViewById(it)) }
        }
    }

    /** Idles until the news tab's article page shows its record, or the error. */
    protected fun idleUntilArticle(activity: FragmentActivity) = idleUntil(activity) {
        newsTop(activity)?.childFragmentManager?.fragments.orEmpty().any { it is NewsDetailsFragment && it.isResumed && hasText(it.requireView()) }
    }

    private fun newsTop(activity: FragmentActivity): Fragment? = activity.supportFragmentManager.findFragmentByTag("news")
        ?.childFragmentManager?.findFragmentById(R.id.tab_container)

    private fun hasText(view: View): Boolean = view.isShown &&
        (view is TextView && view.text.isNotBlank() || view is ViewGroup && (0 until view.childCount).any { hasText(view.getChildAt(it)) })

    companion object {
        /**
         * Idles the main looper in short rounds until [done] holds, for 30 s at most: a loaded machine answers late.
         * Each round asks [activity]'s window for a layout, as a device's next frame would: Robolectric draws no frame
         * unasked, and a layout that a view requests while one runs waits for the next frame.
         */
        fun idleUntil(activity: Activity, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 30_000
            while (!done() && System.currentTimeMillis() < end) {
                activity.window.decorView.requestLayout()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
        }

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
