/*
 * A WorkManager job that copies bookmarked news from the database opened through FontankaDbHelper
 * into current storage. createWork reads the bookmark ids, fetches and stores the details for each
 * id, collects one Boolean per id, and then sets the finished flag in NewsPreferences from those
 * results and the stored trial count. Dependencies are injected in init, before createWork can
 * run.
 */
package ru.fenroria.news.lib.news.data.migration

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.news.data.storage.NewsPreferences
import ru.fenroria.news.lib.news.data.storage.NewsStorage
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import unnamed.NewsComponent
import unnamed.NewsProvider
import io.reactivex.schedulers.Schedulers
import io.reactivex.ObservableSource
import io.reactivex.Single

class FontankaMigrationWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) : RxWorker(appContext, workerParameters) {

    init {
        ((appContext as CoreApp).newsComponent as NewsComponent).injectMigrationWorker(this)
    }

    /**
     * If the input has no "region_id", 0 is used.
     */
    private val regionId: Int = inputData.getInt("region_id", 0)

    /**
     * flatMap subscribes to all per-id fetches at once, each on the io scheduler, so toList holds
     * results in completion order rather than id order. Per-id errors already become false inside
     * migrateNewsItem, so this onErrorReturn catches only failures in loading ids or in
     * finishMigration.
     */
    override fun createWork(): Single<Result> {
        return Single.fromCallable {
            loadFavoriteIds()
        }.flattenAsObservable {
            it
        }.flatMap {
            migrateNewsItem(it)
        }.toList().map {
            finishMigration(it)
        }.onErrorReturn {
            finishMigrationOnError(it)
        }
    }

    /**
     * Reads the "id" column of every row in bookmarks. A freshly created empty file has no such
     * table, so the query throws SQLiteException and an empty list is returned. The cursor is
     * closed in finally on every path.
     */
    private fun loadFavoriteIds(): ArrayList<Long> {
        val result = arrayListOf<Long>()
        var cursor: Cursor? = null

        try {
            cursor = ngsMigrationDbHelper.readableDatabase.rawQuery(
                    "select * from bookmarks", null)
            val idColumnIndex = cursor.getColumnIndex("id")

            while (cursor.moveToNext()) {
                result.add(cursor.getLong(idColumnIndex))
            }
        } catch (e: SQLiteException) {
            // an unreadable old database leaves nothing to migrate
        } finally {
            cursor?.close()
        }

        return result
    }

    private fun migrateNewsItem(id: Long): ObservableSource<Boolean> {
        return newsProvider.getNewsDetails(id, null, regionId)
            .subscribeOn(Schedulers.io())
            .map { storeAndMarkDetails(it) }
            .onErrorReturn { falseOnError(it) }
            .toObservable()
    }

    private fun storeAndMarkDetails(item: NewsDetailsStoredObject): Boolean {
        val result = newsStorage.saveNewsDetails(item)
        // The flag is set even when saveNewsDetails returns false; only the save result counts
        // toward success.
        newsStorage.updateFlag(item.id, true)
        return result
    }

    private fun falseOnError(throwable: Throwable) = false

    private fun finishMigration(successes: List<Boolean>): Result {
        // all() is true on an empty list, so with no bookmarks the migration is marked finished at
        // once. With failures it is still marked finished once the trial count exceeds 5: a count
        // of 6 marks it, 5 does not.
        if (successes.all { it }) {
            migrationStorage.setMigrationFinished(true)
        } else if (migrationStorage.getMigrationTrials() > MAX_MIGRATION_TRIALS) {
            migrationStorage.setMigrationFinished(true)
        }

        // Returning success on every path means WorkManager does not retry this job by itself.
        return Result.success()
    }

    private fun finishMigrationOnError(throwable: Throwable): Result {
        if (migrationStorage.getMigrationTrials() > MAX_MIGRATION_TRIALS) {
            migrationStorage.setMigrationFinished(true)
        }

        return Result.success()
    }

    @Inject
    lateinit var newsProvider: NewsProvider

    @Inject
    lateinit var newsStorage: NewsStorage

    @Inject
    lateinit var migrationStorage: NewsPreferences

    @Inject
    lateinit var ngsMigrationDbHelper: FontankaDbHelper

    companion object {
        private const val MAX_MIGRATION_TRIALS = 5
    }
}
