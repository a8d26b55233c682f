/*
 * Builds the Realm configuration for the news database and opens it. The configuration has a fixed
 * file name, schema version 13, NewsRealmMigration and a compact-on-launch check. The open
 * instance and its configuration are kept in fields that deleteRealm reuses, so openRealm must run
 * first.
 */
package ru.fenroria.news.lib.news.data.storage

import io.realm.Realm
import io.realm.RealmConfiguration
import unnamed.CollectionUtils
import unnamed.ConfigStore

internal class NewsRealmManager(private val version: Int) : ConfigStore {

    override lateinit var realm: Realm
    lateinit var realmConfig: RealmConfiguration

    override fun openRealm(): Realm? {
        try {
            realmConfig = RealmConfiguration.Builder()
                .name("ngs.news.realm.news.db")
                .modules(NewsRealmModule())
                .schemaVersion(13L)
                .migration(NewsRealmMigration(version))
                .compactOnLaunch { totalBytes, usedBytes -> compareIds(totalBytes, usedBytes) }
                .build()

            realm = Realm.getInstance(realmConfig)
        } catch (e: Exception) {
            // Any failure above, including one thrown by the migration, deletes the database and
            // opens it once more; a second failure is thrown to the caller.
            Realm.deleteRealm(realmConfig)
            realm = Realm.getInstance(realmConfig)
        }
        return realm
    }

    /**
     * Deletes the database file and opens a fresh empty one. Any exception is swallowed, leaving
     * realm as it was.
     */
    override fun deleteRealm() {
        try {
            Realm.deleteRealm(realmConfig)
            realm = Realm.getInstance(realmConfig)
        } catch (e: Exception) {
        }
    }

    /**
     * Realm calls this on the first open of the file, and returning true compacts it.
     * CollectionUtils decides from the file's total and used byte counts.
     */
    private fun compareIds(totalBytes: Long, usedBytes: Long): Boolean {
        return CollectionUtils.isCompressible(totalBytes, usedBytes)
    }
}
