/*
 * Drives the Profile tab's settings under Robolectric and checks what each one changes. Each test
 * builds a ProfileTab, opens a setting by its preference key, answers the dialog or form that
 * appears, and lets the main looper run. It then inspects a newly launched activity, the user API
 * from the app's network component, or the requests BackendTest's server has recorded. The
 * start-screen and theme tests rely on a second ProfileTab reading what the first one stored, so
 * the first must be idled before the second is built.
 */
package ru.fenroria.news

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.fenroria.news.lib.core.entity.TextScale
import ru.fenroria.news.lib.profile.presentation.ui.fragment.NewsWidgetSettingsFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.WeatherWidgetSettingsFragment
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity

/** The Profile tab's settings and the screens it links, on the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest : BackendTest() {

    @Test
    fun theChosenStartScreenOpensOnTheNextLaunch() {
        val screen = ProfileTab()
        screen.preference(R.string.start_screen_preference_key)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 0)
        // Lets the chosen value be applied before a new activity is built, so the next launch
        // reads the new choice and not the old one.
        screen.idle()

        // The second launch, built with openProfile = false, is the one whose start screen the
        // stored choice decides.
        val next = ProfileTab(openProfile = false)
        assertEquals(R.id.action_map, next.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        // The map item's screen is the fragment tagged "weather", so the check covers both the
        // bar's selection and the visible fragment.
        assertTrue(next.activity.supportFragmentManager.findFragmentByTag("weather")!!.isVisible)
    }

    @Test
    fun hidingCommentsStoresTheFlagTheCommentsReadAndLeavesTestModeOff() {
        ProfileTab().preference(R.string.comments_disabled_preference_key)
        // The user API is read from the network component after one tap on the comments row.
        // isPushEnabled must then be true and isDebugMode must stay false.
        val settings = (RuntimeEnvironment.getApplication() as NuevoApp).networkComponent.getUserApi()
        assertTrue(settings.isPushEnabled())
        assertFalse(settings.isDebugMode())
    }

    @Test
    fun theDarkThemeTurnsTheNextLaunchToNightMode() {
        // Resolves windowBackground from the activity's theme and returns the TypedValue's data.
        // That value is compared between the light launch and the night launch.
        fun background(activity: Activity) = TypedValue().also { activity.theme.resolveAttribute(android.R.attr.windowBackground, it, true) }.data
        val screen = ProfileTab()
        val light = background(screen.activity)
        screen.preference(R.string.app_theme_preference_key)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 0)
        screen.idle()

        val next = ProfileTab(openProfile = false).activity
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so other uiMode flags
        // such as the UI type cannot affect the comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, next.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        // Compares against the value captured before the change, so the theme itself must differ
        // and not only the configuration.
        assertNotEquals(light, background(next))
        // setDefaultNightMode is process-wide, so it is reset here or later tests in the same JVM
        // would start in night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun theLargestFontSizeEnlargesAnArticlesText() {
        // Measured before the setting changes, from an article opened in its own activity.
        val before = firstParagraphSize()
        val screen = ProfileTab()
        screen.preference(R.string.font_size_preference_key)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 0)
        screen.idle()
        // The expected size is before × scale rounded to a whole pixel. For example, 15 px × 1.3 =
        // 19.5, which rounds to 20 and becomes 20.0f, so an unrounded size would fail.
        assertEquals(Math.round(before * TextScale.BIG.scale).toFloat(), firstParagraphSize())
    }

    /** The text size of record 1001's first paragraph, opened by a deep link. */
    private fun firstParagraphSize(): Float {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://news42.example/text/politics/1001/"))
        val activity = Robolectric.buildActivity(BottomBarNavigationActivity::class.java, intent).setup().get()
        idleUntilArticle(activity)
        // Twenty rounds of 100 ms looper time plus 50 ms of real sleep. The sleep lets background
        // loads finish, and the looper step delivers their results (about 2 s of looper time in
        // all).
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        val found = ArrayList<View>()
        // The search starts at the article list, so only its rows are matched. findViewsWithText
        // matches any view whose text contains the string, ignoring case.
        activity.findViewById<RecyclerView>(R.id.detailsRecyclerView)
            .findViewsWithText(found, "Строительство шло три года.", View.FIND_VIEWS_WITH_TEXT)
        // first() throws if the paragraph was never bound, which fails the test instead of
        // returning a wrong size.
        return (found.first() as TextView).textSize
    }

    @Test
    fun aboutTheCompanyShowsTheServersLinks() {
        val screen = ProfileTab()
        screen.preference(R.string.about_company_key)
        // Every link title in the server's seed company data must appear among the screen's texts.
        // The failure message prints all of those texts.
        assertTrue(screen.text().toString(), screen.text().containsAll(server.state.seed.company.links.map { it.title }))
    }

    @Test
    fun aSupportMessageWithAPhotoReachesTheServerAndAnEmptyOneIsRefused() {
        val screen = ProfileTab()
        // The count is taken before any submission, so both the refused send and the accepted send
        // are measured against it.
        val received = server.state.feedback.size
        screen.preference(R.string.send_feedback_key)
        // The first submit has empty fields: the "Заполните поле" prompt must show and the
        // server's feedback count must not change.
        screen.click(R.id.submitButton)
        assertTrue(screen.text().toString(), "Заполните поле" in screen.text())
        assertEquals(received, server.state.feedback.size)

        screen.type(R.id.field_description, "Не открываются статьи")
        screen.type(R.id.field_contact, "ivan@example.com")
        // Storage permissions are granted on the application's shadow before the photo is picked.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // An 8×8 JPEG in the cache directory gives the pick a real file behind its uri.
        val image = File(screen.activity.cacheDir, "shot.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        screen.clickText("Добавить фото")
        // The gallery pick: its answer is the image's uri.
        val pick = shadowOf(screen.activity).nextStartedActivityForResult
        // receiveResult answers the pending request with RESULT_OK and the file's uri, matched by
        // the request's own intent.
        shadowOf(screen.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // Lets the form take in the attachment before it is submitted.
        screen.idle()
        screen.click(R.id.submitButton)
        assertEquals("Сообщение отправлено", ShadowToast.getTextOfLatestToast())
        val sent = server.state.feedback.last()
        assertEquals(received + 1, server.state.feedback.size)
        // The server keeps the whole message as one content string, with the description after
        // "Вопрос " and the contact after "Email: ".
        assertTrue(sent.content, "Вопрос Не открываются статьи" in sent.content && "Email: ivan@example.com" in sent.content)
        // The server records the attachment as attach_1.jpg, not under the local name shot.jpg.
        assertEquals(listOf("attach_1.jpg"), sent.attachments)
    }

    @Test
    fun aboutTheAppShowsTheVersionAndTheServersLegalInfoAndSharesTheStoreLink() {
        val screen = ProfileTab()
        screen.preference(R.string.about_preference_key)
        // The literal must match the app's version name, so it has to change whenever that version
        // changes.
        assertTrue(screen.text().toString(), "Версия 3.22.2" in screen.text())
        // The seed's legalLeft text only has to be contained in one of the shown texts, since it
        // may sit inside a longer string.
        assertTrue(screen.text().toString(), screen.text().any { server.state.seed.company.legalLeft in it })

        shadowOf(screen.activity).clickMenuItem(R.id.share)
        // The started activity is a chooser, and the actual send intent travels in its
        // EXTRA_INTENT extra.
        val send = shadowOf(screen.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=ru.fenroria.news.ngs42", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anUnsentSupportMessageIsKeptAsADraft() {
        val screen = ProfileTab()
        screen.preference(R.string.send_feedback_key)
        screen.type(R.id.field_description, "Черновик вопроса")
        // Back leaves the form without sending it. Reopening the form must show the typed text
        // again, so the draft has to outlive the form's fragment.
        screen.activity.onBackPressed()
        screen.idle()
        screen.preference(R.string.send_feedback_key)
        assertTrue(screen.text().toString(), "Черновик вопроса" in screen.text())
    }

    @Test
    fun newsSentToTheEditorsReachTheServer() {
        val screen = ProfileTab()
        screen.preference(R.string.send_news_key)
        screen.type(R.id.field_description, "На Красном проспекте прорвало трубу")
        screen.type(R.id.field_contact, "+7 913 000-00-00")
        screen.click(R.id.submitButton)
        assertEquals("Новость отправлена в редакцию", ShadowToast.getTextOfLatestToast())
        val sent = server.state.feedback.last()
        // Editorial news is recorded in the same feedback list as support messages, told apart by
        // kind "editorial".
        assertEquals("editorial", sent.kind)
        assertTrue(sent.content, "На Красном проспекте прорвало трубу" in sent.content)
    }

    @Test
    fun theWidgetRowsOpenTheWidgetLists() {
        val screen = ProfileTab()
        // The child fragment manager of the fragment tagged "profile". Both widget screens are
        // expected in its tab_container.
        val profile = screen.activity.supportFragmentManager.findFragmentByTag("profile")!!.childFragmentManager
        screen.preference(R.string.weather_widget_preference_key)
        assertTrue(profile.findFragmentById(R.id.tab_container) is WeatherWidgetSettingsFragment)
        // Back returns to the settings list so the news-widget row can be tapped next.
        screen.activity.onBackPressed()
        screen.idle()
        screen.preference(R.string.news_widget_preference_key)
        assertTrue(profile.findFragmentById(R.id.tab_container) is NewsWidgetSettingsFragment)
    }
}
