/*
 * Robolectric tests for moving favourites out of the SQLite databases that older apps left behind.
 * Each test first writes such a database with raw SQL. It then either runs one migration worker by
 * hand, or launches the activity so the app starts its own migration. Completion is read from the
 * "key_is_migrated" flag in the app component's shared preferences; the retries are counted under
 * "key_number_of_tries". The last test checks the dialog the digest shows for a region stored in
 * another preferences file.
 */
package ru.fenroria.news

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.content.Intent
import android.view.View
import java.time.Duration
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.lib.news.data.migration.FontankaDbHelper
import ru.fenroria.news.lib.news.data.migration.FontankaMigrationWorker
import ru.fenroria.news.lib.news.data.migration.NgsDbHelper
import ru.fenroria.news.lib.news.data.migration.NgsMigrationWorker
import ru.fenroria.news.lib.news.data.migration.RugionDbHelper
import ru.fenroria.news.lib.news.data.migration.RugionMigrationWorker
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoriteFragment
import ru.fenroria.news.lib.news.presentation.ui.widget.MigrationDialog

/** Favourites from the older apps (job 34): their SQLite databases read by the workers WorkManager runs. */
@RunWith(RobolectricTestRunner::class)
class MigrationTest : BackendTest() {

    /**
     * The cast fails with ClassCastException if the test application is not a NuevoApp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as NuevoApp
    private val prefs get() = app.coreApplicationComponent.getSharedPreferences()

    /** An older app's database file, as that app left it. */
    private fun oldDatabase(name: String, vararg sql: String) =
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name).apply { parentFile!!.mkdirs() }, null)
            .use { db -> sql.forEach { db.execSQL(it) } }

    /** As WorkManager's WorkerWrapper runs a worker: made by the default factory, then startWork. */
    private fun run(worker: Class<out ListenableWorker>): ListenableWorker.Result {
        // One single-thread executor serves both as the worker's background executor and as the
        // base of its task executor.
        val executor = Executors.newSingleThreadExecutor()
        // Built by hand: a random id, empty input, no tags, no runtime extras and run attempt 0.
        // The progress and foreground updaters throw, so a worker that calls them fails the test.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") })
        // startWork returns a future; get waits at most 20 s and throws TimeoutException after
        // that.
        return WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(app, worker.name, params)!!
            .startWork().get(20, TimeUnit.SECONDS)
    }

    /**
     * Defaults to false, so only a stored true counts as finished.
     */
    private fun finished() = prefs.getBoolean("key_is_migrated", false)

    @Test
    fun eachOldAppsFavouritesAreReadAndAMigrationWithNothingLeftIsFinished() {
        // A single row with is_favorite 0 leaves nothing to move, so the worker must succeed and
        // mark the migration finished.
        oldDatabase(NgsDbHelper.DATABASE_NAME, "create table cached_news_details_table (_id integer primary key, is_favorite integer)",
            "insert into cached_news_details_table values (1002, 0)")
        assertEquals(ListenableWorker.Result.success(), run(NgsMigrationWorker::class.java))
        assertTrue(finished())

        // Favourites whose articles cannot be had yet stay to be tried again, five times more.
        prefs.edit().clear().commit()
        // After clearing the preferences, which resets both the flag and the counter, the next two
        // databases each hold an id that the test expects cannot be had yet.
        oldDatabase(FontankaDbHelper.DATABASE_NAME, "create table bookmarks (id integer)", "insert into bookmarks values (999001)")
        oldDatabase(RugionDbHelper.DATABASE_NAME, "create table item (_id integer primary key, favorite integer)",
            "insert into item values (999002, 1)")
        // Success is still returned, but the migration is not marked finished.
        assertEquals(ListenableWorker.Result.success(), run(FontankaMigrationWorker::class.java))
        assertFalse(finished())
        // Runs two to five of the next worker still leave it unfinished; the sixth run in this
        // part finishes it.
        repeat(4) { run(RugionMigrationWorker::class.java) }
        assertFalse(finished())
        run(RugionMigrationWorker::class.java)
        assertTrue(finished())
        // One run by the first worker plus five by the second gives the counter 6.
        assertEquals(6, prefs.getInt("key_number_of_tries", 0))
    }

    @Test
    fun theStartBringsTheOldAppsFavouriteToFavourites() {
        // The app was made before this file: the migration it enqueued starts its worker once the main looper runs.
        oldDatabase(NgsDbHelper.DATABASE_NAME, "create table cached_news_details_table (_id integer primary key, is_favorite integer)",
            "insert into cached_news_details_table values (1003, 1)")
        val activity = Robolectric.buildActivity(BottomBarNavigationActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // Real sleeps of 100 ms per round give the worker's own threads time to run while the
        // looper's clock moves on.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        assertTrue(finished())
        // The sections item opens the rubric popup, whose favourites button puts the list on top
        // of the tab.
        activity.findViewById<View>(R.id.sections).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.favoriteButton).performClick()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        val favourites = activity.supportFragmentManager.findFragmentByTag("news")!!.childFragmentManager.findFragmentById(R.id.tab_container)!!
        assertTrue(favourites is FavoriteFragment)
        // The header is taken from the server state's record 1003, so the row must show that
        // record's own title.
        val found = ArrayList<View>().also { favourites.requireView().findViewsWithText(it, server.state.news(1003)!!.header, View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(found.isNotEmpty())
    }

    @Test
    fun theDigestOffersTheRegionsAppOnceADay() {
        // Mode 0 is Context.MODE_PRIVATE.
        val shared = app.getSharedPreferences("ru.fenroria.news.preference", 0)
        // Written before the launch, so the digest sees region 24 when it starts.
        shared.edit().putInt("city_region", 24).commit()
        val activity = Robolectric.buildActivity(BottomBarNavigationActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        val digest = activity.supportFragmentManager.findFragmentByTag("news")!!.childFragmentManager
            .findFragmentById(R.id.tab_container)!!
        // The dialog is looked up by the tag "migrationDialog" in the digest's child fragment
        // manager; the cast fails if it is absent.
        val dialog = digest.childFragmentManager.findFragmentByTag("migrationDialog") as MigrationDialog
        assertEquals(app.getString(R.string.ngs24), dialog.requireView().findViewById<TextView>(R.id.appTitle).text.toString())
        // Tapping the button must store key_is_update_shown as false. The default of true makes
        // the assertion fail if nothing is written, and the timestamp must then be above its
        // default of 0.
        dialog.requireView().findViewById<View>(R.id.migrationButton).performClick()
        assertFalse(shared.getBoolean("key_is_update_shown", true))
        assertTrue(shared.getLong("key_region_timestamp", 0) > 0)
    }
}
