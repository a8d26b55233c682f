/*
 * Opens articles by deep link on a fixed-size screen and checks their blocks, poll and test
 * answers, reactions, mistake reports, paging, the favourite toggle and live updates against
 * server.state. Fragments nest in a fixed path: the "news" tab, then the top of its tab_container,
 * then the resumed NewsDetailsFragment, whose detailsRecyclerView holds the blocks. Because a
 * RecyclerView only lays out rows near its scroll position, scroll walks the list one position at
 * a time and reads each row as it appears.
 */
package ru.fenroria.news

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Selection
import android.text.Spannable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.PostSeed
import backend.dateTime
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsPagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsPagerFragment.NewsPagerParams
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity
import unnamed.NewsScreens

/** Reading an article: opened from the launcher by a deep link, on the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ArticleTest : BackendTest() {

    /**
     * 20 rounds of 100 ms of looper time plus 50 ms of real sleep give network answers and the
     * posts they make time to finish.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    private lateinit var activity: BottomBarNavigationActivity

    /** The news tab's top screen: the pager, or what was opened over it. */
    private fun top(): Fragment = activity.supportFragmentManager.findFragmentByTag("news")!!
        .childFragmentManager.findFragmentById(R.id.tab_container)!!

    /**
     * The pager keeps neighbouring pages as fragments too; only the resumed one is the page on
     * screen.
     */
    private fun page(): NewsDetailsFragment = top().childFragmentManager.fragments
        .filterIsInstance<NewsDetailsFragment>().first { it.isResumed }

    private fun open(id: Long) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://news42.example/text/politics/$id/"))
        activity = Robolectric.buildActivity(BottomBarNavigationActivity::class.java, intent).setup().get()
        // idleUntilArticle waits until the article has loaded, and the idle after it lets the rows
        // bind.
        idleUntilArticle(activity)
        idle()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Scrolls the article row by row; the first row [found] takes, else the texts of every row. */
    private fun <T> scroll(found: (View) -> T?): Pair<T?, List<String>> {
        val list = page().requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)
        val shown = ArrayList<String>()
        // Every position is scrolled to and laid out before its holder is read; a position that
        // still has no holder is skipped.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            val view = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            // On a match, the texts of the rows before it are returned along with the result.
            found(view)?.let { return it to shown }
            shown += texts(view)
        }
        return null to shown
    }

    /**
     * Returns the first row holding exactly this text, and fails through !! if no row has it.
     */
    private fun row(text: String): View = scroll { it.takeIf { text in texts(it) } }.first!!

    @Test
    fun anArticleShowsItsBlocksInTheServersOrderAndCountsAView() {
        // The view count is read before opening, so the count of one view is checked as exactly
        // one more.
        val views = server.state.news(1001)!!.views
        open(1001)
        val shown = scroll { null }.second
        val expected = listOf("В городе открыли новый мост через реку", "Строительство шло три года.",
            "Мост разгрузит центр города уже этой зимой", "Первый автобус на мосту", "Мост стал третьим в городе",
            "Проезд по мосту бесплатный", "Первый трамвай на мосту", "Схема движения",
            "Пешеходные дорожки откроют весной.", "Как проехать", "На главной улице закончили ремонт дороги")
        val at = expected.map { shown.indexOf(it) }
        // Every expected text has to appear and in ascending positions; other rows may lie between
        // them.
        assertTrue("$shown", at.none { it < 0 } && at == at.sorted())
        assertEquals(views + 1, server.state.news(1001)!!.views)
    }

    @Test
    fun anUnknownRecordShowsTheErrorState() {
        open(999)
        // Record 999 is unknown to the server, so the page shows its error state instead of
        // blocks.
        val error = page().requireView().findViewById<View>(R.id.emptyStateView)
        assertTrue(error.isShown)
        assertTrue(texts(error).toString(), texts(error).contains(activity.getString(R.string.news_loading_error)))
    }

    @Test
    fun aPollVoteShowsTheServersNewCounts() {
        open(1002)
        val poll = row("Поддерживаете ли вы новый бюджет?")
        // A single-choice poll sends the answer as it is tapped.
        poll.findViewById<RecyclerView>(R.id.answerList).getChildAt(0).findViewById<View>(R.id.answerLayout).performClick()
        idle()
        // The server now holds 11 votes for answer "1" and 4 for answer "2", and the re-read row
        // must show 11 and a total of 11 + 4 = 15.
        assertEquals(mapOf("1" to 11, "2" to 4), server.state.pollVotes["71"])
        val shown = texts(row("Поддерживаете ли вы новый бюджет?"))
        assertTrue("$shown", "Да (ваш ответ)" in shown && "11" in shown && "Всего голосов: 15" in shown)
    }

    @Test
    fun anImagePollVoteReachesTheServerAndTheChosenAnswerShowsWhenResultsCome() {
        open(1003)
        row("Лучший момент матча").findViewById<RecyclerView>(R.id.recyclerAnswer).getChildAt(0)
            .findViewById<View>(R.id.textViewMultiChoice).performClick()
        // The vote goes out on a background thread: a loaded machine may need more than one round.
        repeat(10) { if (server.state.pollVotes["81"]?.get("811") != 6) idle() }
        idle()
        assertEquals(mapOf("811" to 6, "812" to 2), server.state.pollVotes["81"])
        // An open poll keeps its results until it ends; the chosen answer says so.
        val shown = texts(row("Лучший момент матча"))
        assertTrue("$shown", "Результаты будут опубликованы по завершении опроса" in shown)
    }

    @Test
    fun aReactionCountsOnce() {
        open(1003)
        // The button is found afresh for each tap, since the rows rebind after a click.
        fun like() = scroll { it.findViewById<View>(R.id.likeButton)?.takeIf { b -> b.isShown } }.first!!
        like().performClick()
        idle()
        like().performClick()
        idle()
        // Two taps leave a single "like" vote on the server and a counter of 1.
        assertEquals(listOf("like"), server.state.articleVotes[1003L]!!.values.toList())
        assertEquals("1", like().findViewById<TextView>(R.id.likeCounter).text.toString())
    }

    @Test
    fun aMistakeReportReachesTheServerWithTheSelectedText() {
        open(1001)
        val paragraph = row("Пешеходные дорожки откроют весной.").let { it as? TextView ?: it.findViewById(R.id.paragraph) }
        val text = paragraph.text as Spannable
        // Selects the first 10 characters; the report must carry exactly that selection as "text"
        // and the rest of the paragraph as "next".
        Selection.setSelection(text, 0, 10)
        // The selection callback is called directly with a no-op action mode and an errorInText
        // menu item, as a tap in the selection menu would.
        paragraph.customSelectionActionModeCallback!!.onActionItemClicked(NoActionMode, RoboMenuItem(R.id.errorInText))
        idle()
        // The send button belongs to the mistake form that opened over the pager as the new top
        // screen.
        top().requireView().findViewById<View>(R.id.send).performClick()
        idle()
        val report = server.state.mistakes.last()
        assertEquals("Пешеходные", report["text"])
        assertEquals(" дорожки откроют весной.", report["next"])
        // The server's status 200 is the success the form reports.
        assertEquals(activity.getString(R.string.mistake_sent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun swipingMovesToTheNextRecordOfTheListItWasOpenedFromAndLoadsTheListOn() {
        open(1001)
        // A list row opens the pager on its record with the ids the list holds (NewsNavigatorImpl1).
        (top() as NewsPagerFragment).router.navigateTo(NewsScreens.newsPager(NewsPagerParams(0, listOf(1006L, 1005L), "", "", "", "", 0)))
        idle()
        val pager = top().requireView().findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = 1
        idle()
        assertTrue(texts(page().requireView()).contains("Театр оперы показал новогоднюю премьеру"))
        // Near the end of the ids it holds, the pager asks the list for its next page.
        assertTrue(pager.adapter!!.count > 2)
    }

    @Test
    fun aTestAnswerShowsItsCommentAndTheDividerAfterTheTest() {
        open(1004)
        row("Сколько снега выпадет ночью?").findViewById<RecyclerView>(R.id.answerList).getChildAt(1)
            .findViewById<View>(R.id.answerLayout).performClick()
        idle()
        val shown = scroll { null }.second
        // The answer's verdict has to appear, and before the last occurrence of that sentence
        // further down the article.
        assertTrue("$shown", shown.indexOf("Верно") in 0 until shown.lastIndexOf("Ночью выпадет до десяти сантиметров снега"))
    }

    @Test
    fun theFavouriteToggleIsKeptInTheNewsDatabase() {
        open(1004)
        shadowOf(activity).clickMenuItem(R.id.favorite)
        idle()
        // Reopening builds a new activity, so the star icon has to come from the stored toggle.
        open(1004)
        val icon = top().requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.favorite).icon
        assertEquals(R.drawable.ic_star_white_24dp, shadowOf(icon).createdFromResId)
    }

    @Test
    fun aLiveTranslationShowsItsNewPostsAfterTheNextPoll() {
        val clock = TestScheduler()
        // The computation scheduler is replaced so the poll interval runs only when the clock is
        // advanced; the finally block restores it for the other tests.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            open(1005)
            // The new post is added to the server's seed after the article has loaded, dated a
            // minute ahead.
            server.state.seed.details.getValue("1005").posts += PostSeed().apply {
                id = 5003; date = dateTime(System.currentTimeMillis() + 60_000); text = "Первый акт окончен."
            }
            assertTrue("Первый акт окончен." !in scroll { null }.second)
            // Advancing the test clock by 15 seconds fires the next poll, which brings the new
            // post in.
            clock.advanceTimeBy(15, TimeUnit.SECONDS)
            idle()
            assertTrue("Первый акт окончен." in scroll { null }.second)
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    /** The selection's action mode: the callback reads only the tapped item. */
    private object NoActionMode : ActionMode() {
        override fun setTitle(title: CharSequence?) = Unit
        override fun setTitle(resId: Int) = Unit
        override fun setSubtitle(subtitle: CharSequence?) = Unit
        override fun setSubtitle(resId: Int) = Unit
        override fun setCustomView(view: View?) = Unit
        override fun invalidate() = Unit
        override fun finish() = Unit
        override fun getMenu(): Menu? = null
        override fun getTitle(): CharSequence? = null
        override fun getSubtitle(): CharSequence? = null
        override fun getCustomView(): View? = null
        override fun getMenuInflater(): MenuInflater? = null
    }
}
