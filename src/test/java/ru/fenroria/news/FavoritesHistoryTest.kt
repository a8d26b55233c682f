/*
 * Robolectric tests that drive the launcher activity through the news tab to check favourites and
 * reading history. Articles are opened by link intents and starred through the activity's menu.
 * The rubric menu's popup then opens the favourite or history list, whose rows open pager screens.
 * Helpers reach the tab's top fragment through the "news" fragment's child manager, and name the
 * headline a view shows by matching its texts against the seed records' headers. The main looper
 * is pumped after every UI step. The last test checks that a record's view counter moves only when
 * its page is actually shown.
 */
package ru.fenroria.news

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractListFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoriteFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoritePagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryPagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity

/**
 * Favourites and history on a phone: the news tab's rubric menu opens their lists, whose
 * records open the favourites and history pagers, on the news database.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesHistoryTest : BackendTest() {

    /**
     * Each of the 20 rounds advances the main looper's clock by 100 ms and sleeps 50 ms of real
     * time, so both delayed posts and work finished on background threads get run: about 2 s of
     * looper time per call.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    /**
     * Set by each launch and read by every helper, so a test must launch before using them; a
     * later launch replaces it with a new activity.
     */
    private lateinit var activity: BottomBarNavigationActivity

    private fun launch(intent: Intent) {
        activity = Robolectric.buildActivity(BottomBarNavigationActivity::class.java, intent).setup().get()
        // A view intent opens an article, so the wait is for that; any other intent waits for the
        // digest.
        if (intent.action == Intent.ACTION_VIEW) idleUntilArticle(activity) else idleUntilDigest(activity)
        idle()
    }

    /** Opens an article by its link, as ArticleTest does. */
    private fun open(id: Long) = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://news42.example/text/politics/$id/")))

    /**
     * Throws on the non-null assertions when the "news" fragment or its tab_container child is
     * missing.
     */
    private fun screen(): Fragment = activity.supportFragmentManager.findFragmentByTag("news")!!
        .childFragmentManager.findFragmentById(R.id.tab_container)!!

    /**
     * The same main launcher intent a user's home screen sends, so the tab starts on the digest.
     */
    private fun launch() = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

    /** Starts the launcher, taps the digest's rubric menu item, then a button of the menu that pops up. */
    private fun openFromMenu(button: Int): AbstractListFragment {
        launch()
        return menu(button)
    }

    private fun menu(button: Int): AbstractListFragment {
        // The sections item opens a popup; the next line reads it as the application shadow's
        // latest popup window, so this click must come first.
        activity.findViewById<View>(R.id.sections).performClick()
        idle()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(button).performClick()
        idle()
        // The cast fails with ClassCastException when the tapped button did not put a list
        // fragment on top.
        return screen() as AbstractListFragment
    }

    /**
     * Depth-first, so texts come in layout order. Hidden views are included because visibility is
     * not checked.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first seed header, in seed order, that is a substring of any text in the view,
     * or null if none is. For example, a row whose title contains HEADERS[2] yields HEADERS[2],
     * provided no earlier seed header also occurs in its texts.
     */
    private fun headline(view: View) = texts(view).let { t -> server.state.seed.news.map { it.header }.firstOrNull { h -> t.any { it.contains(h) } } }

    /** The headlines the list shows, top to bottom. */
    private fun rows(list: AbstractListFragment) = list.recyclerView!!.let { rv -> (0 until rv.childCount).map { headline(rv.getChildAt(it)) } }

    /** Taps a row of the list; returns the headline of the page the pager then shows. */
    private fun tap(list: AbstractListFragment, position: Int): String? {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // !! fails the test there.
        list.recyclerView!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        return shownPage()
    }

    /**
     * The pager keeps neighbouring pages as NewsDetailsFragment children; only the resumed one is
     * the page on screen, and first throws if none is resumed.
     */
    private fun shownPage() = headline(screen().childFragmentManager.fragments.filterIsInstance<NewsDetailsFragment>().first { it.isResumed }.requireView())

    @Test
    fun favouritesListStarredNewsNewestFirstOpenTheirPagerAndSwipesUnstarThemToTheEmptyState() {
        // Each open relaunches the activity, so both stars must outlive it to be listed together.
        // The order asserted below is the one the test name calls newest first.
        listOf(1003L, 1001L).forEach { open(it); shadowOf(activity).clickMenuItem(R.id.favorite); idle() }
        var list = openFromMenu(R.id.favoriteButton)
        assertTrue(list is FavoriteFragment)
        assertEquals(listOf(HEADERS[0], HEADERS[2]), rows(list))

        // A tap opens the favourites' pager on the tapped record; the next page is the next favourite.
        assertEquals(HEADERS[0], tap(list, 0))
        assertTrue(screen() is FavoritePagerFragment)
        // Setting currentItem moves the pager without a swipe gesture.
        screen().requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        idle()
        assertEquals(HEADERS[2], shownPage())

        // Back on the list, a left swipe on a row unstars it and the other stays; unstarring the last shows the empty state.
        activity.onBackPressed()
        idle()
        // After back the list is fetched again from the tab, because the earlier reference
        // predates the pager.
        list = screen() as FavoriteFragment
        val rv = list.recyclerView!!
        // ItemTouchHelper attaches itself as an item decoration, so the swipe handler is found
        // among the decorations; single fails on none or on more than one.
        val swipe = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback is read from ItemTouchHelper's private mCallback field, so onSwiped can be
        // called directly instead of simulating a drag.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
        callback.onSwiped(rv.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        idle()
        assertEquals(listOf(HEADERS[2]), rows(list))
        // After the first removal the remaining row sits at adapter position 0 again.
        callback.onSwiped(rv.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        idle()
        assertTrue(list.emptyStateView!!.isShown)
        assertTrue(texts(list.emptyStateView!!).contains("В избранном пока ничего нет"))
    }

    @Test
    fun historyListsOpenedNewsLastReadFirstAndATapOpensItsPagerOnTheTappedOne() {
        // Opening records 1002 and then 1005 must list HEADERS[4] above HEADERS[1], the last read
        // first.
        listOf(1002L, 1005L).forEach { open(it) }
        val list = openFromMenu(R.id.historyButton)
        assertTrue(list is HistoryFragment)
        assertEquals(listOf(HEADERS[4], HEADERS[1]), rows(list))

        // Position 1 is the older record; the pager must open on it rather than on the top one.
        assertEquals(HEADERS[1], tap(list, 1))
        assertTrue(screen() is HistoryPagerFragment)
    }

    @Test
    fun onlyThePagesShownAreReadAndCounted() {
        launch()
        // A snapshot of every record's view count by id; counted() then names only the records
        // whose count differs from it.
        val before = server.state.seed.news.associate { it.id to it.views }
        fun counted() = server.state.seed.news.filter { it.views != before[it.id] }.map { it.header }
        val digest = activity.findViewById<RecyclerView>(R.id.detailsRecyclerView)
        val found = ArrayList<View>()
        // Scrolls the digest in 300-pixel steps, at most 30 times, stopping once findViewsWithText
        // has added a view whose text contains HEADERS[0]. first() below throws if none was found.
        repeat(30) { if (found.isEmpty()) digest.apply { scrollBy(0, 300); findViewsWithText(found, HEADERS[0], View.FIND_VIEWS_WITH_TEXT) } }
        var row: View? = found.first()
        // The matched view is a text inside the row, so parents are walked until one has a click
        // listener.
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idle()
        // The digest's pager holds the record's neighbours; only the page shown is read.
        assertEquals(listOf(HEADERS[0]), counted())
        // Its comments and back to the page: still the one view of this opening.
        val views = server.state.seed.news.first { it.header == HEADERS[0] }.views
        val page = screen().childFragmentManager.fragments.filterIsInstance<NewsDetailsFragment>().first { it.isResumed }
            .requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)
        // Scrolling to the last item lays out the comment button, so findViewById can reach it.
        page.scrollToPosition(page.adapter!!.itemCount - 1)
        idle()
        // performClick returns true only when a click listener handled the tap.
        assertTrue(page.findViewById<View>(R.id.commentButton).performClick())
        idle()
        activity.onBackPressed()
        idle()
        assertEquals(views, server.state.seed.news.first { it.header == HEADERS[0] }.views)
        activity.onBackPressed()
        idle()
        // menu reuses this activity, so the history holds exactly the one page shown.
        assertEquals(listOf(HEADERS[0]), rows(menu(R.id.historyButton)))

        // The same digest row view found earlier opens the pager on HEADERS[0] again.
        row.performClick()
        idle()
        // Moves one page back, or to page 1 when the pager sits at page 0, so that a neighbour
        // becomes the shown page.
        screen().requireView().findViewById<ViewPager>(R.id.viewPager).apply { currentItem = if (currentItem > 0) currentItem - 1 else 1 }
        idle()
        // Exactly one other record must have been counted, whichever neighbour the pager held.
        val next = counted().single { it != HEADERS[0] }
        // A fresh launch still lists that neighbour first, then HEADERS[0].
        assertEquals(listOf(next, HEADERS[0]), rows(openFromMenu(R.id.historyButton)))
    }

    companion object {
        /**
         * Must equal the seed's headers, since headline() only reports those; the tests refer to
         * records by index here.
         */
        private val HEADERS = listOf(
            "В городе открыли новый мост через реку", "Депутаты приняли бюджет на следующий год",
            "Хоккейный клуб выиграл третий матч подряд", "Ночью выпадет до десяти сантиметров снега",
            "Театр оперы показал новогоднюю премьеру")
    }
}
