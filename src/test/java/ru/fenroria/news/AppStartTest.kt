/*
 * Checks the app's start against the back end: the launcher's three tabs and switching between
 * them, and the start tab or screen picked by a deep link, a push and a widget intent. It also
 * checks that the config document from the server forms the request URLs. Each test builds its own
 * BottomBarNavigationActivity and calls idle() before asserting, so that background calls and the
 * main looper's posts have finished.
 */
package ru.fenroria.news

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.Single
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity
import unnamed.ApiMethod
import unnamed.CommentsParam
import unnamed.NetworkComponent
import unnamed.RubricInfo

/** The start: NuevoApp and the launcher activity against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication() as NuevoApp

    /** Background answers arrive, and the main looper runs what they post (its clock moving on). */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    @Test
    fun launcherShowsThreeTabsAndSwitchingTabsChangesTheContainer() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(BottomBarNavigationActivity::class.java, intent).setup().get()
        idle()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(listOf("Новости", "Погода", "Профиль"), (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
        // The start tab is the stored one, the digest (news) on a first start.
        val fragments = activity.supportFragmentManager
        assertEquals(R.id.action_news, bar.selectedItemId)
        // Each tab is a fragment tagged in the activity's fragment manager, and only the selected
        // tab's fragment is visible.
        assertTrue(fragments.findFragmentByTag("news")!!.isVisible)

        // Setting selectedItemId switches the tab as a tap on the bar would.
        bar.selectedItemId = R.id.action_map
        idle()
        assertTrue(fragments.findFragmentByTag("weather")!!.isVisible)
        assertFalse(fragments.findFragmentByTag("news")!!.isVisible)

        bar.selectedItemId = R.id.action_profile
        idle()
        assertTrue(fragments.findFragmentByTag("profile")!!.isVisible)
        assertFalse(fragments.findFragmentByTag("weather")!!.isVisible)
    }

    @Test
    fun anArticleLinkOpensTheArticleInTheNewsTab() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://news42.example/text/politics/12345/"))
        val activity = Robolectric.buildActivity(BottomBarNavigationActivity::class.java, intent).setup().get()
        // The record opens half a second after the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idle()
        val news = activity.supportFragmentManager.findFragmentByTag("news")!!
        assertTrue(news.isVisible)
        // A "news_pager" tag on top of the news tab's container means the article pager opened.
        assertEquals("news_pager", news.childFragmentManager.findFragmentById(R.id.tab_container)?.tag)
    }

    @Test
    fun aPushOpensItsArticleAndAWeatherWidgetOpensTheWeatherTab() {
        // The push carries the record's id and its type "news" as extras, under these exact keys.
        val push = Intent(Intent.ACTION_MAIN).putExtra("extra news id", 12345L).putExtra("extra push type", "news")
        val pushed = Robolectric.buildActivity(BottomBarNavigationActivity::class.java, push).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idle()
        val news = pushed.supportFragmentManager.findFragmentByTag("news")!!
        assertEquals("news_pager", news.childFragmentManager.findFragmentById(R.id.tab_container)?.tag)

        // A widget_city extra makes the start open the weather tab instead of the news tab.
        val widget = Intent(Intent.ACTION_MAIN).putExtra("widget_city", "novosibirsk")
        val fromWidget = Robolectric.buildActivity(BottomBarNavigationActivity::class.java, widget).setup().get()
        idle()
        assertTrue(fromWidget.supportFragmentManager.findFragmentByTag("weather")!!.isVisible)
    }

    @Test
    fun theConfigDocumentComesFromTheServerAndFormsTheRequestUrls() {
        // blockingGet waits for the config document before the URL is built, so the server's base
        // URL and its regionId=42 both appear in it.
        val url = digestRequest().blockingGet().toString()
        assertTrue(url, url.startsWith(server.url + "/v1/digest/?"))
        assertTrue(url, url.contains("regionId=42"))
    }

    /**
     * The cast to NetworkComponent reaches getConfigApi. The RubricInfo asks for GET_DIGEST with
     * no labels, so the query holds only what the config adds.
     */
    private fun digestRequest(): Single<*> = (app.networkComponent as NetworkComponent).getConfigApi()
        .loadWithRegister(object : RubricInfo {
            override val rubric = ApiMethod.GET_DIGEST
            override val labels = emptyMap<CommentsParam, String>()
        })
}
