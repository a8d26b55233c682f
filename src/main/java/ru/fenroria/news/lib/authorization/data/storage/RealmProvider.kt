/*
 * Opens the authorization Realm with a fixed name, module, schema version 2 and
 * AuthRealmMigration, and keeps both the opened instance and its configuration. open() builds a
 * new configuration on each call. reset() and the failure path in open() reuse the stored
 * realmConfig to delete the database and reopen it.
 */
package ru.fenroria.news.lib.authorization.data.storage

import io.realm.Realm
import io.realm.RealmConfiguration
import unnamed.isCompressible
import unnamed.ConfigStore

class RealmProvider : ConfigStore {
    companion object {}

    override lateinit var realm: Realm
    lateinit var realmConfig: RealmConfiguration

    /**
     * Realm's compactOnLaunch passes the file's total and used byte counts here.
     */
    private fun checkVersion(oldVersion: Long, newVersion: Long) =
        isCompressible(oldVersion, newVersion)

    override fun open(): Realm {
        try {
            realm = Realm.getInstance(
                RealmConfiguration.Builder()
                    .name("ngs.news.realm.authorization.db")
                    .modules(AuthRealmModule())
                    .schemaVersion(2)
                    .migration(AuthRealmMigration())
                    .compactOnLaunch(::checkVersion)
                    .build()
                    .also {
                        // Stored before getInstance runs, so the catch block and reset() can use
                        // it even when opening fails.
                        realmConfig = it
                    }
            )
        } catch (e: Exception) {
            // After a failure, the database is deleted and opened once more with the stored
            // configuration; a second failure is thrown to the caller.
            Realm.deleteRealm(realmConfig)
            realm = Realm.getInstance(realmConfig)
        }

        return realm
    }

    override fun reset() {
        try {
            Realm.deleteRealm(realmConfig)
            realm = Realm.getInstance(realmConfig)
        } catch (e: Exception) {
            // no op
        }
    }
}
