package ru.fenroria.news

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity

/** The news tab (issue 8): the digest, the rubric menu and its lists, search, on the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsTabTest {

    /** Background answers arrive, and the main looper runs what they post (its clock moving on). */
    private fun idle() = repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    private fun launch(): BottomBarNavigationActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return Robolectric.buildActivity(BottomBarNavigationActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every text the list shows as it is scrolled from top to bottom. */
    private fun scrolledTexts(list: RecyclerView): Set<String> {
        val seen = LinkedHashSet<String>()
        repeat(40) {
            seen += texts(list)
            list.scrollBy(0, 400)
            idle()
        }
        return seen
    }

    /** The shown view with [text], or null. */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown view with [text] (or the nearest ancestor that takes taps), as a user does. */
    private fun tap(root: View, text: String) {
        var view: View? = find(root, text) ?: error("no \"$text\" in ${texts(root)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    private fun searchField(view: View): SearchView? = when {
        !view.isShown -> null
        view is SearchView -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { searchField(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theDigestShowsTheServersRecordsInTheirSections() {
        val activity = launch()
        val list = activity.findViewById<RecyclerView>(R.id.detailsRecyclerView)
        val shown = scrolledTexts(list)
        // top news, a rubric section with its title, an opinion, and the header's weather city
        for (text in listOf("В городе открыли новый мост через реку", "Спорт", "Хоккейный клуб выиграл третий матч подряд",
            "Городу нужен ещё один кинотеатр", "Новосибирск")) {
            assertTrue("$text not in $shown", shown.any { text in it })
        }
    }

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
        }
    }
}
