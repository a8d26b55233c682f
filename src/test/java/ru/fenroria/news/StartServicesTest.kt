/*
 * Checks the services the application starts besides its screens. These are the remote-config
 * defaults and the ad place names read through adsStorage, how NativeAdManager treats a listener,
 * and the cache housekeeping started by NuevoApp's private initDbHandler. The cache test stores a
 * month-old record in the news Realm and runs housekeeping once with the database file small,
 * expecting the record to stay. It then grows the file past ten megabytes and runs housekeeping
 * again. The second run is polled, because the trim happens on another thread.
 */
package ru.fenroria.news

import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.yandex.mobile.ads.nativeads.NativeAd
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.core.ads.NativeAdManager
import ru.fenroria.news.lib.news.data.storage.NewsRealmManager
import ru.fenroria.news.lib.news.data.storage.RealmNewsStorage
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject

/** What NuevoApp starts besides the screens: remote config (job 35), ads (36), cache housekeeping (39). */
@RunWith(RobolectricTestRunner::class)
class StartServicesTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication() as NuevoApp

    @Test
    fun theRemoteConfigDefaultsReachTheirReadersAndAnAdPlaceIsAskedWithNoAdComing() {
        val remote = FirebaseRemoteConfig.getInstance()
        // No fetch is made, so these reads return the in-app defaults.
        assertEquals(5L, remote.getLong("adInterstitialsDetailsViewCount"))
        assertFalse(remote.getBoolean("comments_anonymous"))
        assertEquals("demo-interstitial-yandex", app.adsStorage.adPlaceNewsDetailsInterstitial())
        val place = app.adsStorage.adPlaceNewsDigest()
        assertEquals("demo-native-content-yandex", place)

        val told = mutableListOf<String>()
        val listener = object : AdsStorage.AdListener {
            override fun onAdLoaded(ad: NativeAd) { told += "ad" }
            override fun onAdClosed() { told += "none" }
        }
        val ads = NativeAdManager(app)
        // Before a place is loaded a holder's registration is ignored; after it, the holder hears that no ad came.
        ads.register(listener)
        ads.loadAd(place, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // Registration before loadAd produced no event at all.
        assertEquals(emptyList<String>(), told)
        ads.register(listener)
        shadowOf(Looper.getMainLooper()).idle()
        // distinct() allows "none" to arrive more than once, but every event must be "none" and at
        // least one must come.
        assertEquals(listOf("none"), told.distinct())
    }

    @Test
    fun theStartTrimsTheCachesOnlyOnceTheirFilesPassTenMegabytes() {
        val storage = RealmNewsStorage(NewsRealmManager(42))
        // 31 × 24 × 60 × 60 = 2,678,400 fits in an Int, and the final 1000L makes the product the
        // Long 2,678,400,000 ms, which is past Int's range.
        val old = System.currentTimeMillis() - 31 * 24 * 60 * 60 * 1000L
        storage.saveNewsDetails(NewsDetailsStoredObject(id = 4, header = "Давнее", updated = old))
        startHousekeeping()
        // isNew stays false while the stored record is kept; after a trim the same lookup yields a
        // page marked new.
        assertFalse(storage.getNewsPage(4L, null)!!.details.isNew)

        // 11L shl 20 = 11,534,336 bytes (11 MiB), just over the threshold. setLength grows the
        // file without writing real content.
        RandomAccessFile(File(app.filesDir, "ngs.news.realm.news.db"), "rw").use { it.setLength(11L shl 20) }
        startHousekeeping()
        // CacheManager trims on its own thread: wait for it (a loaded machine may take a while).
        repeat(50) { if (!storage.getNewsPage(4L, null)!!.details.isNew) Thread.sleep(100) }
        assertTrue(storage.getNewsPage(4L, null)!!.details.isNew)
    }

    /** NuevoApp.initDbHandler, as onCreate runs it; the trimming runs on CacheManager's own thread. */
    private fun startHousekeeping() {
        // initDbHandler is private, so it is made accessible and invoked on the running app
        // instance.
        NuevoApp::class.java.getDeclaredMethod("initDbHandler").apply { isAccessible = true }.invoke(app)
        Thread.sleep(500)
    }
}
