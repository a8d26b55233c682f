/*
 * Opens and resets the Realm that holds comments. Each openRealm call rebuilds the configuration
 * and instance, and retries once after deleting the file. resetRealm relies on openRealm having
 * set realmConfig first.
 */
package ru.fenroria.news.lib.comments.data.storage

import io.realm.Realm
import io.realm.RealmConfiguration
import unnamed.ConfigStore

class RealmProvider : ConfigStore {

    companion object {
    }

    lateinit var realmConfig: RealmConfiguration
    override lateinit var realm: Realm

    override fun resetRealm() {
        try {
            // Without an earlier openRealm, the lateinit read throws, and the empty catch swallows
            // it.
            Realm.deleteRealm(realmConfig)
            realm = Realm.getInstance(realmConfig)
        } catch (e: Exception) {
        }
    }

    override fun openRealm(): Realm {
        try {
            // A schema version change deletes the stored comments rather than migrating them.
            realmConfig =
                RealmConfiguration.Builder().name("ngs.news.realm.comments.db")
                    .modules(CommentsRealmModule())
                    .schemaVersion(0)
                    .deleteRealmIfMigrationNeeded()
                    .build()
            realm = Realm.getInstance(realmConfig)
        } catch (e: Exception) {
            // The database is deleted and opened once more with the same configuration; a second
            // failure is thrown to the caller.
            Realm.deleteRealm(realmConfig)
            realm = Realm.getInstance(realmConfig)
        }
        return realm
    }
}
