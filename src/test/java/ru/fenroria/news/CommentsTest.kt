/*
 * Drives the bottom-bar activity under Robolectric against the shared back-end server and checks
 * comments both on screen and in `server.state`. A test launches the activity from the launcher or
 * from an article link, and logs in first through the app's auth repository when it needs a user.
 * It then moves on by tapping views found by id or text, idling the main looper after each step.
 * `top()` and `comments()` read the fragment and rows currently shown in a tab. The server lives
 * for the whole class, so a test that changes its read answers puts them back.
 */
package ru.fenroria.news

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.fenroria.news.lib.comments.domain.entity.SortOrder
import ru.fenroria.news.lib.comments.presentation.fragment.AnswerCommentFragment
import ru.fenroria.news.lib.comments.presentation.fragment.CommentRulesFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentListFragment
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity
import ru.fenroria.news.lib.authorization.data.storage.RealmProvider
import unnamed.AuthComponent
import unnamed.AuthParams
import unnamed.CommentListParams
import unnamed.SettingsComponent
import unnamed.commentsRepository
import unnamed.commentsScreen

/** Comments: the list, the answer form, votes, the rules, answers to me, a commentator. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CommentsTest : BackendTest() {

    /**
     * A getter, so each access reads the current test's application rather than one captured
     * earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication() as NuevoApp
    /**
     * Set by `launch()` or directly by a test; `top()`, `comments()` and `row()` read it, so one
     * of those must run first.
     */
    private lateinit var activity: BottomBarNavigationActivity

    /**
     * Twelve rounds of 50 ms looper time plus 50 ms real sleep, about 0.6 s of each: the sleep
     * lets work on other threads finish, and the looper then runs what it posted back.
     */
    private fun idle() = repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    /** Through the app's own login (the auth repository of its auth component). */
    private fun logIn(login: String, password: String) {
        // `clearAuth` runs first so a user from an earlier test's login does not stay signed in;
        // `blockingGet` makes each step finish before the next.
        val auth = (app.advertisementComponent as AuthComponent).loginRepository
        auth.clearAuth().blockingGet()
        // The stored profile goes too, as the app's log out clears it (ProfileInfoViewPresenter).
        RealmProvider().apply { open(); reset() }
        // Blocks until the server answers, so the activity launched afterwards starts with this
        // user.
        auth.login(AuthParams(login, password)).blockingGet()
    }

    /**
     * `setup()` creates, starts and resumes the activity. The extra `idle()` after the digest
     * appears lets the remaining work started at launch settle.
     */
    private fun launch() {
        activity = Robolectric.buildActivity(BottomBarNavigationActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idleUntilDigest(activity)
        idle()
    }

    /** The record's comments in the news tab, opened as the article's comments button opens them. */
    private fun openComments(recordId: Long) {
        launch()
        // Opening through the news tab's router puts the list in that tab's container, where
        // `top()` looks.
        app.coreApplicationComponent.getCiceroneHolder().getNewsContainer().router
            .navigateTo(commentsScreen(CommentListParams(recordId, 0, 20)))
        // Each record that the tests open has comments: a loaded machine shows them late.
        idleUntil(activity) { top() is CommentListFragment && comments().isNotEmpty() }
        idle()
    }

    /**
     * `!!` fails the test at once if the tab or its container has no fragment.
     */
    private fun top(tab: String = "news"): Fragment =
        activity.supportFragmentManager.findFragmentByTag(tab)!!.childFragmentManager.findFragmentById(R.id.tab_container)!!

    /**
     * Depth first; a hidden view drops its whole subtree, so assertions see only shown text.
     * Unlike `idleUntilDigest`'s check, blank texts are kept.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown row of the comment list whose text contains [text]. */
    private fun row(text: String): View = comments().first { it.findViewById<TextView>(R.id.commentText)?.text?.toString() == text }

    /** The shown rows of the comment list. */
    private fun comments(): List<View> {
        // Only the RecyclerView's attached children: rows scrolled off screen are not in the list.
        val list = top().requireView().findViewById<RecyclerView>(R.id.commentsRecyclerView)
        // Child views without `commentText` are left out.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.commentText) != null }
    }

    private fun tap(view: View) {
        // `performClick` returns true only when a click listener ran, so a dead button fails here.
        assertTrue(view.performClick())
        idle()
    }

    /**
     * Throws if the server has no comment with this id.
     */
    private fun comment(id: Long) = server.state.comments.first { it.id == id }

    @Test
    fun theArticlesCommentsButtonOpensItsComments() {
        // A VIEW intent with an article URL, so the app opens the article itself instead of the
        // digest.
        activity = Robolectric.buildActivity(BottomBarNavigationActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://news42.example/text/politics/1001/"))).setup().get()
        idleUntilArticle(activity)
        idle()
        // The first resumed details fragment; the container can hold others that are not resumed.
        val article = top().childFragmentManager.fragments.filterIsInstance<NewsDetailsFragment>().first { it.isResumed }
        val rows = article.requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)
        // The comments button sits in the last row, and the RecyclerView only creates views for
        // laid-out positions, so it must be scrolled into view first.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        idle()
        tap(rows.findViewById(R.id.commentButton))
        assertTrue(top() is CommentListFragment)
        val list = top().requireView().findViewById<RecyclerView>(R.id.commentsRecyclerView)
        val shown = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.commentText)?.text?.toString() }
        // The shown texts must be non-empty and all belong to record 1001's comments on the
        // server.
        assertTrue("$shown", shown.isNotEmpty() && server.state.comments.filter { it.recordId == 1001L }.map { it.text }.containsAll(shown))
    }

    @Test
    fun aCommentPostedLaterReachesTheOpenListThroughTheSocket() {
        // Set before the list opens; `stopServer` clears it after the class.
        System.setProperty("news.backend.ws", server.socketUrl)
        openComments(1002)
        // Gives the socket time to connect, so the post below happens while it is open.
        Thread.sleep(2000)
        // Posted with a separate client straight to the server, not through the app, so the open
        // list can learn of it only through the socket.
        val sent = OkHttpClient().newCall(Request.Builder().url(server.url + "/v1/records/1002/comments/")
            .post(FormBody.Builder().add("text", "Пришло по сокету").add("nick", "Гость").build()).build()).execute()
        assertEquals(200, sent.code)
        Thread.sleep(1000)
        idle()
        // `row()` throws when no shown row has this text, so this line is the assertion.
        row("Пришло по сокету")
    }

    @Test
    fun aSortChosenInTheListIsStoredForItsNextOpening() {
        openComments(1001)
        // One tap on the sort image. The stored value is read back with
        // `settingsStore.getUserName()` and compared with `SortOrder.DESCENDING.value`.
        tap(top().requireView().findViewById(R.id.sortImage))
        // What the list's presenter reads when it opens (CommentListFragmentPresenter.resolveSortOrder).
        assertEquals(SortOrder.DESCENDING.value, (app.settingsComponent as SettingsComponent).settingsStore.getUserName())
    }

    @Test
    fun aReplyShowsUnderItsParentInTheAuthorsAnswersAndTheAnswersCountGoesUp() {
        logIn("maria@example.com", "secret2")
        openComments(1001)
        tap(row("Наконец-то! Ждали этот мост много лет.").findViewById(R.id.answerButton))
        val form = top() as AnswerCommentFragment
        // comments_anonymous is false in the remote config defaults: no anonymous switch.
        assertFalse(form.requireView().findViewById<View>(R.id.anonymousSwitch).isShown)
        // `append` keeps the form's prefilled prefix: "Иван Тестов, " plus the typed text gives
        // "Иван Тестов, и мне он нравится".
        form.requireView().findViewById<TextView>(R.id.field_commentAnswerText).append("и мне он нравится")
        // The send button is found on the activity, not in the form's view.
        tap(activity.findViewById(R.id.send))
        // The newest comment is last in the server's list.
        val reply = server.state.comments.last()
        assertEquals(listOf(9001L, 502L, "Иван Тестов, и мне он нравится"), listOf(reply.parentId, reply.userId, reply.text))

        // Back in the list, refreshed: the parent has two answers, and the reply shows under it.
        tap(top().requireView().findViewById(R.id.refreshCommentsImage))
        // The refresh reloads in the background, so this waits until the new answer count is
        // shown.
        idleUntil(activity) { comments().any { it.findViewById<TextView>(R.id.childrenCommentButton)?.text?.toString() == "2 ответа" } }
        val parent = row("Наконец-то! Ждали этот мост много лет.").findViewById<TextView>(R.id.childrenCommentButton)
        assertEquals("2 ответа", parent.text.toString())
        // Tapping the count shows the parent's answers.
        tap(parent)
        assertTrue(texts(top().requireView()).contains("Иван Тестов, и мне он нравится"))

        // Its author's answers: the launcher's count and the Profile tab's list.
        logIn("ivan@example.com", "secret1")
        launch()
        // Starts at -1 so an early 0 is not taken for the awaited value; the subscription sets it
        // and `idleUntil` polls it.
        var count = -1
        app.analyticsComponent.commentsRepository.observeUnreadCount().subscribe { count = it }
        idleUntil(activity) { count == 2 }
        assertEquals(2, count)
        // Selecting the bottom bar's item switches to the profile tab.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_profile
        idle()
        idleUntil(activity) { "Иван Тестов" in texts(top("profile").requireView()) }
        val settings = top("profile").requireView().findViewById<RecyclerView>(androidx.preference.R.id.recycler_view)
        // The settings row showing the user's name opens the profile.
        tap((0 until settings.childCount).map { settings.getChildAt(it) }.first { texts(it).contains("Иван Тестов") })
        val tabs = top("profile").requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)
        // The second tab of the profile holds the answers to this user.
        tap(tabs.getTabAt(1)!!.view)
        idleUntil(activity) { "Иван Тестов, и мне он нравится" in texts(top("profile").requireView()) }
        val answers = texts(top("profile").requireView())
        assertTrue(answers.containsAll(listOf("Посмотрим, сколько дойдёт до школ.", "Иван Тестов, и мне он нравится")))
        // Shown answers are marked read on the server (DELETE_NEW_ANSWERS, two seconds later).
        Thread.sleep(2500)
        idle()
        // 9002 was already read in the seed (see the reset below); 9006 and the new reply become
        // read once shown.
        assertEquals(setOf(9002L, 9006L, reply.id), server.state.readAnswers[501L])
    }

    @Test
    fun aVoteChangesTheCountOnce() {
        logIn("ivan@example.com", "secret1")
        openComments(1001)
        val plus = row("А велодорожку сделали?").findViewById<TextView>(R.id.positiveVoteButton)
        tap(plus)
        tap(plus)
        // After two taps the count stays at +4 on screen and on the server, so the second tap adds
        // no vote.
        assertEquals("+4", plus.text.toString())
        assertEquals(4, comment(9003).votesPlus)
    }

    @Test
    fun aMinusVoteOnAnAnswerToMeRaisesItsMinusCount() {
        logIn("ivan@example.com", "secret1")
        launch()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_profile
        idle()
        idleUntil(activity) { "Иван Тестов" in texts(top("profile").requireView()) }
        val settings = top("profile").requireView().findViewById<RecyclerView>(androidx.preference.R.id.recycler_view)
        tap((0 until settings.childCount).map { settings.getChildAt(it) }.first { texts(it).contains("Иван Тестов") })
        tap(top("profile").requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(1)!!.view)
        // `findViewsWithText` matches views whose text contains the string, ignoring case.
        fun answer() = ArrayList<View>().also { top("profile").requireView().findViewsWithText(it, "Посмотрим, сколько дойдёт до школ.", View.FIND_VIEWS_WITH_TEXT) }
        idleUntil(activity) { answer().any { it.isShown } }
        fun minus(): TextView {
            var row = answer().first { it.isShown }
            // Walks up from the text view until an ancestor holds the minus button, that is, the
            // answer's row.
            while (row.findViewById<View>(R.id.negativeVoteButton) == null) row = row.parent as View
            return row.findViewById(R.id.negativeVoteButton)
        }
        // `try`/`finally` so the read answers are reset even when an assertion fails.
        try {
            assertEquals("0", minus().text.toString())
            tap(minus())
            assertEquals("1", minus().text.toString())
        } finally {
            // Shown answers are marked read two seconds later: the other tests start from the seed's unread answers.
            Thread.sleep(2500)
            // Back to the seed's single read answer.
            server.state.readAnswers[501L] = mutableSetOf(9002L)
        }
    }

    @Test
    fun anEmptyAnswerIsRefusedAndTheDraftIsKept() {
        logIn("ivan@example.com", "secret1")
        openComments(1001)
        tap(row("Красивый мост получился.").findViewById(R.id.answerButton))
        val field = top().requireView().findViewById<TextView>(R.id.field_commentAnswerText)
        // The form prefills the parent's author's nick and a comma.
        assertEquals("Гость, ", field.text.toString())
        field.text = "черновик"
        val toolbar = top().requireView().findViewById<Toolbar>(R.id.toolbar)
        // The toolbar's ImageButton leaves the form; opening it again shows the draft kept.
        tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        tap(row("Красивый мост получился.").findViewById(R.id.answerButton))
        val again = top().requireView().findViewById<TextView>(R.id.field_commentAnswerText)
        assertEquals("черновик", again.text.toString())

        // The count before sending, to show that the empty answer never reached the server.
        val count = server.state.comments.size
        again.text = ""
        tap(activity.findViewById(R.id.send))
        // The form stays open after the refusal.
        assertTrue(top() is AnswerCommentFragment)
        assertTrue(texts(top().requireView()).contains("Ответ должен быть длиной от 1 до 1440 символов"))
        assertEquals(count, server.state.comments.size)
    }

    @Test
    fun theRulesPageOpensFromTheAnswerForm() {
        openComments(1001)
        tap(row("А велодорожку сделали?").findViewById(R.id.answerButton))
        tap(top().requireView().findViewById(R.id.infoButton))
        assertTrue(top() is CommentRulesFragment)
        // The page shows the seed's `commentRules` text unchanged.
        assertTrue(texts(top().requireView()).contains(server.state.seed.pages.getValue("commentRules")))
    }

    @Test
    fun aCommentatorsProfileListsTheirComments() {
        logIn("ivan@example.com", "secret1")
        openComments(1001)
        // Tapping the author's nick opens their profile.
        tap(row("А велодорожку сделали?").findViewById(R.id.nickText))
        val profile = texts(top().requireView())
        assertTrue(profile.contains("Мария Пример"))
        // Every comment the server holds for user 502 must be shown.
        assertTrue(profile.containsAll(server.state.comments.filter { it.userId == 502L }.map { it.text }))
    }
}
