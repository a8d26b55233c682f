package ru.fenroria.news

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import backend.BackendServer
import io.reactivex.Single
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractListFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsListFragment
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity
import unnamed.FavoriteParams
import unnamed.NewsListParameter
import unnamed.TimestampedCode
import unnamed.getCoreComponent

/** Favourites and history (issue 11), opened from the news tab's rubric menu, on the news database. */
@RunWith(RobolectricTestRunner::class)
class FavoritesHistoryTest {

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    /** The answer of a use case that delivers on the main looper. */
    private fun <T : Any> await(single: Single<T>): T {
        var answer: T? = null
        single.subscribe { it -> answer = it }
        repeat(100) { if (answer == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) } }
        return answer!!
    }

    private lateinit var activity: BottomBarNavigationActivity

    /** The launcher with the server's news stored, as a list load stores them; the app's own article use cases. */
    private fun start(): NewsDetailsFragment {
        activity = Robolectric.buildActivity(BottomBarNavigationActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle()
        val component = activity.getCoreComponent()
        await(NewsListFragment().also { component.injectNewsList(it) }.getNewsListInteractor.getNewsList(NewsListParameter(), 1, 20))
        return NewsDetailsFragment().also { component.injectNewsDetails(it) }
    }

    private fun screen(): Fragment = activity.supportFragmentManager.findFragmentByTag("news")!!
        .childFragmentManager.findFragmentById(R.id.tab_container)!!

    /** Taps the digest's rubric menu item, then a button of the menu that pops up; returns the list the screen hosts. */
    private fun openFromMenu(button: Int): AbstractListFragment {
        activity.findViewById<View>(R.id.sections).performClick()
        idle()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(button).performClick()
        repeat(2) { idle() }
        return screen().childFragmentManager.fragments.filterIsInstance<AbstractListFragment>().single()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The headlines the list shows, top to bottom. */
    private fun rows(list: AbstractListFragment) = list.recyclerView!!.let { rv ->
        (0 until rv.childCount).map { i -> texts(rv.getChildAt(i)).let { t -> HEADERS.first { h -> t.any { it.contains(h) } } } }
    }

    @Test
    fun favouritesListStarredNewsNewestFirstAndSwipesUnstarThemToTheEmptyState() {
        val article = start()
        listOf(1003L, 1001L).forEach { assertTrue(await(article.favoriteInteractor.setFavorite(FavoriteParams(it, true)))) }
        val list = openFromMenu(R.id.favoriteButton)
        assertEquals("favorites", screen().tag)
        assertEquals(listOf(HEADERS[0], HEADERS[2]), rows(list))

        // A left swipe on a row unstars it and the other stays; unstarring the last reloads to the empty state.
        val rv = list.recyclerView!!
        val swipe = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
        callback.onSwiped(rv.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        idle()
        assertEquals(listOf(HEADERS[2]), rows(list))
        callback.onSwiped(rv.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        idle()
        assertTrue(list.emptyStateView!!.isShown)
        assertTrue(texts(list.emptyStateView!!).contains("В избранном пока ничего нет"))
    }

    @Test
    fun historyListsReadNewsLastReadFirstAndATapOpensTheTappedOne() {
        val article = start()
        listOf(1002L, 1005L).forEach { await(article.readNewsInteractor.execute(TimestampedCode(0, it))) }
        val list = openFromMenu(R.id.historyButton)
        assertEquals("history", screen().tag)
        assertEquals(listOf(HEADERS[4], HEADERS[1]), rows(list))

        list.recyclerView!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val details = screen().childFragmentManager.fragments.filterIsInstance<NewsDetailsFragment>().single()
        assertEquals(1002L, details.requireArguments().getLong("extra_news_id"))
    }

    companion object {
        private val HEADERS = listOf(
            "В городе открыли новый мост через реку", "Депутаты приняли бюджет на следующий год",
            "Хоккейный клуб выиграл третий матч подряд", "Ночью выпадет до десяти сантиметров снега",
            "Театр оперы показал новогоднюю премьеру")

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
