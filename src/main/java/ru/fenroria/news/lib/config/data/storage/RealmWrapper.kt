/*
 * Supplies Realm instances for the configuration database. Every read of realm builds the
 * configuration again and opens a new instance, which the caller owns and must close. Schema
 * version 0 combined with deleteRealmIfMigrationNeeded means a schema mismatch deletes and
 * recreates the file, losing the stored data.
 */
package ru.fenroria.news.lib.config.data.storage

import io.realm.Realm
import io.realm.RealmConfiguration
import unnamed.CollectionUtils2
import unnamed.ConfigStore

class RealmWrapper : ConfigStore {

    override val realm: Realm
        get() {
            val config: RealmConfiguration = RealmConfiguration.Builder()
                    .name(REALM_DB_NAME)
                    .modules(ConfigRealmModule())
                    .schemaVersion(REALM_DB_VERSION)
                    .deleteRealmIfMigrationNeeded()
                    .compactOnLaunch { totalBytes, usedBytes: Long ->
                        CollectionUtils2.isCompressible(totalBytes, usedBytes)
                    }.build()

            return Realm.getInstance(config)
        }

    /**
     * Does nothing; the instances returned by realm are closed by their callers.
     */
    override fun release() {

    }

    companion object {
        private const val REALM_DB_NAME = "ngs.news.realm.config.db"
        private const val REALM_DB_VERSION = 0L
    }
}
