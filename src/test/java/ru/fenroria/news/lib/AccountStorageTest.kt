/*
 * Exercises two Realm stores under Robolectric: the signed-in user's profile, whose storage also
 * blanks a token and profile id kept in SharedPreferences, and the cached company data with its
 * link items. Realm.init runs before each test and must come before any provider is built. Each
 * test empties its database first, the profile one through reset() after open() and the company
 * one by closing and deleting its file, so earlier runs leave nothing behind.
 */
package ru.fenroria.news.lib

import android.content.Context
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.fenroria.news.lib.authorization.data.storage.RealmProvider
import ru.fenroria.news.lib.authorization.data.storage.RealmUserProfileStorage
import ru.fenroria.news.lib.profile.data.storage.ProfileRealmProvider
import ru.fenroria.news.lib.profile.data.storage.RealmCompanyDataStorage
import ru.fenroria.news.lib.profile.data.storage.entity.DataItemStoredObject
import unnamed.CachedLegalInfo
import unnamed.Gender
import unnamed.Profile

/**
 * The authorization database (the signed-in user's profile) and the profile database (the company
 * data), each through its storage class and the provider the app opens it with.
 */
@RunWith(RobolectricTestRunner::class)
class AccountStorageTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Realm needs a context before any configuration or instance is made.
        Realm.init(context)
    }

    @Test
    fun userProfileIsSavedReadReplacedAndCleared() {
        // open() comes before reset(), which wipes whatever a previous test stored.
        val provider = RealmProvider().apply { open(); reset() }
        val prefs = context.getSharedPreferences("auth_test", Context.MODE_PRIVATE)
        // apply() updates the in-memory preferences at once, so the storage sees the seeded token
        // and id straight away.
        prefs.edit().putString("access_ngs_data", "token").putString("profile_id_key", "501").apply()
        val storage = RealmUserProfileStorage(provider, prefs)

        val ivan = Profile(nick = "Иван", avatar = "a.png", userId = 501, gender = Gender.MALE, email = "ivan@example.com",
            birthDate = "1990-01-01", hasProfile = true, trusted = true)
        assertTrue(storage.saveUserProfile(ivan))
        assertEquals(ivan, storage.getUserProfile())

        // A second save replaces the stored profile: only the new one is read back.
        val maria = Profile(nick = "Мария", userId = 502, gender = Gender.FEMALE, about = "О себе")
        assertTrue(storage.saveUserProfile(maria))
        assertEquals(maria, storage.getUserProfile())

        // Clearing deletes it and blanks the stored token and profile id.
        assertTrue(storage.clear())
        // After clearing, reading gives a guest profile rather than null.
        assertTrue(storage.getUserProfile().isGuest)
        // The keys are kept with empty strings rather than removed, so null as the default can't
        // hide a missing key.
        assertEquals("", prefs.getString("access_ngs_data", null))
        assertEquals("", prefs.getString("profile_id_key", null))
    }

    @Test
    fun companyDataIsSavedReadReplacedAndItsOldItemsDeleted() {
        val provider = ProfileRealmProvider()
        // Realm refuses to delete a file that has open instances, so the instance is closed first,
        // and its own configuration makes sure the same file is deleted.
        provider.realm.let { realm -> val config = realm.configuration; realm.close(); Realm.deleteRealm(config) }
        val storage = RealmCompanyDataStorage(provider)
        // An empty store loads an empty value, not null.
        assertTrue(storage.load().isEmpty)

        val first = CachedLegalInfo(mapOf("Реклама" to "https://ads.example", "Вакансии" to "https://jobs.example"), "ООО<br>ИНН", 1000L)
        assertTrue(storage.save(first))
        val loaded = storage.load()
        assertEquals(first.dataMap, loaded.dataMap)
        assertEquals("ООО<br>ИНН", loaded.legalInfo)
        assertEquals(1000L, loaded.timestamp)

        // Saving again replaces the record; the old record's items are deleted with it.
        assertTrue(storage.save(CachedLegalInfo(mapOf("Контакты" to "https://contacts.example"), "АО", 2000L)))
        assertEquals(mapOf("Контакты" to "https://contacts.example"), storage.load().dataMap)
        val realm = provider.realm
        // Exactly one item row left shows that the first record's two items were deleted, not just
        // detached.
        assertEquals(1, realm.where(DataItemStoredObject::class.java).findAll().size)
        assertEquals("Контакты", realm.where(DataItemStoredObject::class.java).equalTo("link", "https://contacts.example").findFirst()?.title)
        // The instance taken from the provider is closed by the test that opened it.
        realm.close()
    }
}
