/*
 * Opens the profile Realm database. Each read of realm builds the configuration and returns a new
 * instance that the caller must close, and release has nothing to do.
 */
package ru.fenroria.news.lib.profile.data.storage

import io.realm.Realm
import io.realm.RealmConfiguration

import unnamed.isCompressible
import unnamed.ConfigStore

class ProfileRealmProvider : ConfigStore {

    override val realm: Realm
        get() {
            // Any schema change deletes the file instead of migrating it. isCompressible decides
            // compaction on launch from the file's total and used bytes.
            val config = RealmConfiguration.Builder()
                .name(DB_FILENAME)
                .modules(ProfileRealmModule())
                .schemaVersion(DB_VERSION)
                .deleteRealmIfMigrationNeeded()
                .compactOnLaunch { totalBytes, usedBytes ->
                    isCompressible(
                        totalBytes,
                        usedBytes
                    )
                }
                .build()
            return Realm.getInstance(config)
        }

    override fun release() {
        // nothing to do
    }

    companion object {
        private const val DB_FILENAME = "ngs.news.realm.profile.db"
        private const val DB_VERSION = 0L
    }
}
