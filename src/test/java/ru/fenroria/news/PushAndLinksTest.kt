/*
 * Checks how the launcher activity handles a tapped push, deep links, and links followed inside
 * the app, and that the web screens load their page or show an error. A push is injected by
 * calling OneSignal's private runNotificationOpenedCallback through reflection. The intent it
 * starts is then launched as a new BottomBarNavigationActivity. Link checks read the tag of the
 * top fragment in the news tab's container: "news_pager" for an article and "modular_news" for a
 * section. They call this after idle() has let background threads answer and the main looper
 * deliver. Web screens are checked through the WebView shadow's last loaded URL.
 */
package ru.fenroria.news

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onesignal.OneSignal
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.lib.core.ui.BrowserActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.ForumActivity
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserProfileFragment
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity
import unnamed.LayoutProviderFactory
import unnamed.NetworkComponent
import unnamed.NewsLinkResolver

/** Push (job 31), deep links (32), web pages and the config's link regexes (33). */
@RunWith(RobolectricTestRunner::class)
class PushAndLinksTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication() as NuevoApp

    /**
     * Ten rounds of 60 ms looper time plus 50 ms of real sleep. The sleep lets background work
     * finish, and the looper step delivers its results.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60)); Thread.sleep(50) }

    /**
     * Returns the controller rather than the activity, so tests can send new intents to the
     * running activity.
     */
    private fun launch(intent: Intent) =
        Robolectric.buildActivity(BottomBarNavigationActivity::class.java, intent).setup().also { idle() }

    /**
     * The tag of the fragment shown in the news tab's container, or null when the container is
     * empty. The "news" fragment itself must exist, or !! throws.
     */
    private fun newsTop(activity: BottomBarNavigationActivity) = activity.supportFragmentManager.findFragmentByTag("news")!!
        .childFragmentManager.findFragmentById(R.id.tab_container)?.tag

    /** As OneSignal's notification-opened activity hands a tapped push to the SDK. */
    private fun openPush(additionalData: JSONObject) {
        // The data under the "a" key of the nested "custom" object is what the tests vary.
        // "custom" is put in as a JSON string, not an object.
        val payload = JSONObject().put("alert", "Новость")
            .put("custom", JSONObject().put("i", "push-1").put("a", additionalData).toString())
        // runNotificationOpenedCallback is private, so it is made accessible. It is invoked with a
        // null receiver, which only works for a static method.
        val open = OneSignal::class.java.getDeclaredMethod("runNotificationOpenedCallback", JSONArray::class.java)
        open.isAccessible = true
        open.invoke(null, JSONArray().put(payload))
        idle()
    }

    @Test
    fun aTappedPushStartsTheLauncherWithItsRecordWhichOpensTheArticle() {
        // Id 12345 and type "news" must reach the launcher as the "extra news id" extra (a long)
        // and the "extra push type" extra.
        openPush(JSONObject().put("id", 12345).put("type", "news"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BottomBarNavigationActivity::class.java.name, started.component?.className)
        assertEquals(12345L, started.getLongExtra("extra news id", 0))
        assertEquals("news", started.getStringExtra("extra push type"))
        val activity = launch(started).get()
        // 600 ms of looper time passes the half-second delay before a pushed record opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idle()
        assertEquals("news_pager", newsTop(activity))
    }

    @Test
    fun aPushWithoutARecordOnlyStartsTheApp() {
        openPush(JSONObject().put("type", "broadcast"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BottomBarNavigationActivity::class.java.name, started.component?.className)
        // With no "id" in the data, getLongExtra returns its default of 0.
        assertEquals(0L, started.getLongExtra("extra news id", 0))
    }

    @Test
    fun aSiteLinkThatIsNoArticleBringsTheNewsTabToItsRoot() {
        val controller = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val activity = controller.get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Moves to the profile tab first, so each link has to bring the news tab back itself.
        bar.selectedItemId = R.id.action_profile
        idle()
        // A section link and a comments link: neither is an article, so the news tab must show
        // without the article pager on top.
        for (link in listOf("https://news42.example/text/politics/", "https://news42.example/text/politics/12345/comments/")) {
            // newIntent delivers the link to the running activity instead of starting a new one.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            idle()
            assertTrue(link, activity.supportFragmentManager.findFragmentByTag("news")!!.isVisible)
            assertNotEquals(link, "news_pager", newsTop(activity))
            // Returns to profile after each link, so the next link must also switch tabs.
            bar.selectedItemId = R.id.action_profile
            idle()
        }
    }

    /** A link tapped in the app goes through the config's regexes to the screen it names. */
    @Test
    fun linksResolveThroughTheConfigRegexesToTheirScreens() {
        val activity = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).get()
        // The router of the news tab's container, so resolved screens open where newsTop looks for
        // them.
        val router = app.coreApplicationComponent.getCiceroneHolder().getNewsContainer().router
        val resolver = NewsLinkResolver((app.networkComponent as NetworkComponent).getCommentsApi(), router,
            LayoutProviderFactory.create(activity))
        fun open(link: String) {
            resolver.resolveLinkWithErrorHandler(link, "")
            idle()
        }
        open("https://news42.example/text/politics/")
        assertEquals("modular_news", newsTop(activity))
        open("https://news42.example/text/politics/2024/01/02/1002/")
        assertEquals("news_pager", newsTop(activity))
        // A static page of the site and a link of another host open in the in-app browser.
        open("https://news42.example/page/rules/")
        // For the site's static page only the started intent's data is checked, not which activity
        // handles it.
        assertEquals(Uri.parse("https://news42.example/page/rules/"), shadowOf(activity).nextStartedActivity.data)
        open("https://elsewhere.example/a/")
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, browser.component?.className)
        assertEquals(Uri.parse("https://elsewhere.example/a/"), browser.data)
    }

    @Test
    fun theBrowserTheForumAndTheWebFragmentLoadTheirPageAndShowAnErrorWithoutOne() {
        val url = server.url + "/page/"
        for (activity in listOf<Activity>(
            Robolectric.buildActivity(BrowserActivity::class.java, BrowserActivity.createIntent(app, url)).setup().get(),
            Robolectric.buildActivity(ForumActivity::class.java, ForumActivity.createIntent(app, url)).setup().get()
        )) {
            // Each screen must load the URL it was created with and keep its error text hidden.
            assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.errorText).visibility)
        }
        // The web fragment (a user's page) loads its link in its own WebView.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = UserProfileFragment.newInstance(url, "Профиль")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals(url, shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // The fragment is expected to set the host activity's title from its second argument.
        assertEquals("Профиль", host.title)

        // A BrowserActivity intent with no URL: nothing may be loaded, and the error text must
        // show.
        val empty = Robolectric.buildActivity(BrowserActivity::class.java, Intent(app, BrowserActivity::class.java)).setup().get()
        assertNull(shadowOf(empty.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.errorText).visibility)
    }

    @Test
    fun openInBrowserHandsOnThePagesOwnAddress() {
        val url = "https://mail.example/a"
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, BrowserActivity.createIntent(app, url)).setup().get()
        shadowOf(activity).clickMenuItem(R.id.open_in)
        // The menu action must start an intent whose data is the page's own URL.
        assertEquals(Uri.parse(url), shadowOf(activity).nextStartedActivity.data)
    }
}
