package ru.fenroria.news.lib.profile.data.storage

import io.realm.Realm

import java.io.File

import ru.fenroria.news.lib.core.Timer

import unnamed.ConfigStore

class RealmStorageMaintenance(
    private val realmWrapper: ConfigStore
) : Timer {

    override fun start() {
        // nothing to do
    }

    /**
     * Deletes the whole profile database file.
     */
    override fun stop() {
        val realm = realmWrapper.realm
        val config = realm.configuration
        // the realm file can only be deleted once this instance is closed
        realm.close()
        Realm.deleteRealm(config)
    }

    /**
     * Returns the Realm file size in bytes.
     */
    override val elapsedMillis: Long
        get() {
            val realm = realmWrapper.realm
            val path = realm.path
            realm.close()
            return File(path).length()
        }
}
