package ru.fenroria.news.lib.news.data.storage

import com.google.gson.Gson
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.fenroria.news.lib.news.data.response.MenuResponse
import ru.fenroria.news.lib.news.data.response.mapper.parse
import ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import unnamed.LinkBlock
import unnamed.NewsDetails2
import unnamed.NewsListParameter
import unnamed.RubricItem

@RunWith(RobolectricTestRunner::class)
class NewsStorageTest {

    // The news database as the app configures it: ngs.news.realm.news.db, schema 13, NewsRealmMigration.
    private val realmManager = NewsRealmManager(42)

    @Before
    fun setUp() {
        Realm.init(RuntimeEnvironment.getApplication())
        realmManager.openRealm()?.close()
        realmManager.deleteRealm()
    }

    private fun news(id: Long, title: String, publishAt: String) = NewsDetails2(id = id, title = title, publishAt = publishAt)

    @Test
    fun newsAreSavedQueriedUpdatedAndDeleted() {
        val storage = RealmNewsStorage(realmManager)
        val politics = NewsListParameter(rubric = "politics")
        storage.saveItems(listOf(news(1, "Выборы мэра", "2024-05-01"), news(2, "Новый мост", "2024-05-03"), news(3, "Выборы в думу", "2024-05-02")), politics)

        // A list reads back what was stored for its own parameters, one page at a time.
        assertEquals(listOf(1L, 2L, 3L), storage.getItemsPage(politics, 1, 20).map { it.id })
        assertEquals(listOf(1L, 2L), storage.getItemsPage(politics, 1, 2).map { it.id })
        assertTrue(storage.getItemsPage(NewsListParameter(rubric = "sport"), 1, 20).isEmpty())
        // Offline search filters the stored headers.
        assertEquals(listOf(1L, 3L), storage.getItemsPage(NewsListParameter(query = "Выборы"), 1, 20).map { it.id })

        // Favourites come newest publication first; visited items most recently visited first.
        assertTrue(storage.updateFlag(1, true))
        assertTrue(storage.updateFlag(2, true))
        assertEquals(listOf(2L, 1L), storage.getPagedItems(1, 20).map { it.id })
        assertTrue(storage.hasVote(3, 0))
        Thread.sleep(5)
        assertTrue(storage.hasVote(1, 0))
        assertEquals(listOf(1L, 3L), storage.getItemsRange(1, 20).map { it.id })
        assertEquals(1L, storage.getItemsRange(1, 20)[0].viewsCount)

        // Storing an article again updates it and keeps the reader's favourite mark.
        assertTrue(storage.saveNewsDetails(NewsDetailsStoredObject(id = 1, header = "Выборы мэра: итоги")))
        val page = storage.getNewsPage(1L, null)!!.details
        assertEquals("Выборы мэра: итоги", page.title)
        assertTrue(page.isFavorite)

        // Clearing deletes items not updated for 30 days unless they are favourites.
        val old = System.currentTimeMillis() - 31 * 24 * 60 * 60 * 1000L
        assertTrue(storage.saveNewsDetails(NewsDetailsStoredObject(id = 4, header = "Давнее", updated = old)))
        assertTrue(storage.saveNewsDetails(NewsDetailsStoredObject(id = 5, header = "Давнее избранное", updated = old)))
        assertTrue(storage.updateFlag(5, true))
        storage.clear()
        assertTrue(storage.getNewsPage(4L, null)!!.details.isNew)
        assertFalse(storage.getNewsPage(5L, null)!!.details.isNew)
    }

    @Test
    fun menuIsSavedReadAndReplaced() {
        val storage = RealmMenuStorage(realmManager)
        val json = """{"rubrics": {"data": [{"id": 1, "path": "politics", "title": "Политика"}, {"id": 2, "path": "sport", "title": "Спорт"}]},
            "themes": {"data": [{"link": "/theme/roads/", "status": "active", "title": "Дороги"}]},
            "hotNews": {"data": {"type": "urgent", "text": "Срочно", "url": "/text/1/", "absoluteUrl": "https://news42.example/text/1/"}}}"""
        assertTrue(storage.saveMenu(Gson().fromJson(json, MenuResponse::class.java).parse()!!))

        val menu = storage.loadMenu()
        assertEquals(listOf("Политика", "Спорт"), menu.rubrics.map { (it as RubricItem).title })
        assertEquals(listOf("Дороги"), menu.themeEntries.map { it.title })
        assertEquals("Срочно", menu.hotNew!!.text)

        storage.saveHotNews(LinkBlock("urgent", "Перекрыт мост", "/text/2/", "https://news42.example/text/2/"))
        assertEquals("Перекрыт мост", storage.loadMenu().hotNew!!.text)

        // A new menu replaces the stored one with everything it holds.
        val next = """{"rubrics": {"data": [{"id": 3, "path": "city", "title": "Город"}]}}"""
        assertTrue(storage.saveMenu(Gson().fromJson(next, MenuResponse::class.java).parse()!!))
        assertEquals(listOf("Город"), storage.loadMenu().rubrics.map { (it as RubricItem).title })
        assertNull(storage.loadMenu().hotNew)
    }

    @Test
    fun theNewsDatabaseOpensAtSchema13ThroughItsMigration() {
        // A database that an app of schema 0 left behind.
        val old = RealmConfiguration.Builder().name("ngs.news.realm.news.db").modules(NewsRealmModule()).schemaVersion(0).build()
        Realm.deleteRealm(old)
        Realm.getInstance(old).apply {
            beginTransaction()
            copyToRealm(NewsDetailsStoredObject(id = 7, header = "Старая"))
            copyToRealm(AnswerStoredObject("a1", 5))
            commitTransaction()
            close()
        }

        val realm = realmManager.openRealm()!!
        // The data survived the migration; the version 10 step rebuilt the answer id column without
        // carrying the old ids over.
        assertEquals("Старая", realm.where(NewsDetailsStoredObject::class.java).equalTo("id", 7L).findFirst()!!.header)
        val answer = realm.where(AnswerStoredObject::class.java).findFirst()!!
        assertEquals(5L, answer.result)
        assertFalse(answer.id == "a1")
        realm.close()

        // The file is at schema 13 now: an older configuration can no longer open it.
        val twelve = RealmConfiguration.Builder().name("ngs.news.realm.news.db").modules(NewsRealmModule()).schemaVersion(12).build()
        assertTrue(runCatching { Realm.getInstance(twelve) }.exceptionOrNull() is IllegalArgumentException)
    }
}
