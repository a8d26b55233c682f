package ru.fenroria.news

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import io.realm.Realm
import io.realm.RealmConfiguration
import backend.BackendServer
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity

/** The news tab: the digest, the rubric menu and its lists, search, on the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsTabTest : BackendTest() {

    /** Background answers arrive, and the main looper runs what they post (its clock moving on). */
    private fun idle() = repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    private fun launch(): BottomBarNavigationActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return Robolectric.buildActivity(BottomBarNavigationActivity::class.java, intent).setup().get().also { idleUntilDigest(it); idle() }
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

    /** The shown view with [id] (the screens under the top one stay in the tab, hidden). */
    private fun <T : View> shown(view: View, id: Int): T = shownOrNull(view, id) ?: error("no shown view $id")

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> shownOrNull(view: View, id: Int): T? = when {
        !view.isShown -> null
        view.id == id -> view as T
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownOrNull<T>(view.getChildAt(it), id) }
        else -> null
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

    @Test
    fun theDigestsThemesStripShowsTheServersThemes() {
        val list = launch().findViewById<RecyclerView>(R.id.detailsRecyclerView)
        scrolledTexts(list)
        // The strip ends the digest (record cards name their themes too); its first theme is in view.
        val strip = texts(shown(list, R.id.feedRecyclerView))
        assertTrue("the themes strip shows $strip", "Зима в городе" in strip)
    }

    @Test
    fun aRubricPickedInTheMenuListsOnlyItsRecordsAndTheNextPageLoadsAtTheEnd() {
        val activity = launch()
        val root = activity.window.decorView
        tap(root, "Рубрики")
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        idle()
        tap(popup, "Город")
        // The rubric's own digest (GET_RUBRIC): its records alone.
        val digest = texts(shown(root, R.id.detailsRecyclerView))
        assertTrue(digest.toString(), digest.any { "Жители собрали подписи" in it || "новый мост" in it })
        assertFalse(digest.toString(), digest.any { "Депутаты приняли бюджет" in it })
        tap(root, activity.getString(R.string.all_news))
        // The rubric's list (GET_LIST): 21 records, 20 a page; the oldest comes with the second page.
        val shown = scrolledTexts(shown(root, R.id.listRecyclerView))
        assertTrue(shown.toString(), shown.any { "Жители собрали подписи за сохранение сквера" in it })
        assertTrue(shown.toString(), shown.any { "Ночью выпадет до десяти сантиметров снега" in it })
        assertFalse(shown.toString(), shown.any { "Хоккейный клуб" in it || "Депутаты" in it })
    }

    @Test
    fun aSearchListsOnlyTheMatchingRecords() {
        val activity = launch()
        val root = activity.window.decorView
        tap(root, "Поиск")
        val list = shown<RecyclerView>(root, R.id.listRecyclerView)
        // An empty query loads nothing.
        assertFalse(texts(list).any { "снег" in it })
        if (searchField(root) == null) tap(root, "Поиск")
        searchField(root)!!.setQuery("снег", true)
        idleUntil(activity) { texts(list).isNotEmpty() }
        idle()
        val shown = scrolledTexts(list)
        assertTrue("$shown ${texts(root)}", shown.any { "Ночью выпадет до десяти сантиметров снега" in it })
        assertTrue(shown.toString(), shown.any { "Коммунальщики вывезли с улиц тысячу тонн снега" in it })
        assertFalse(shown.toString(), shown.any { "мост" in it })
    }

    @Test
    fun withTheServerGoneTheTabShowsItsErrorAndRetryLoadsOnceItIsBack() {
        val port = server.port
        server.stop()
        // No digest stored by the tests before (their background loads ended with the server).
        Thread.sleep(1500)
        Realm.deleteRealm(RealmConfiguration.Builder().name("ngs.news.realm.news.db").build())
        val activity = launch()
        val root = activity.window.decorView
        idle()
        idle()
        assertTrue(texts(root).toString(), find(root, "Повторить") != null)
        assertFalse(texts(root).any { "В городе открыли новый мост через реку" in it })
        server = BackendServer.start(port)
        tap(root, "Повторить")
        val shown = scrolledTexts(shown(root, R.id.detailsRecyclerView))
        assertTrue(shown.toString(), shown.any { "В городе открыли новый мост через реку" in it })
    }
}
