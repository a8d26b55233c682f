package ru.fenroria.news.lib.exchange.data.storage

import io.realm.Realm
import ru.fenroria.news.lib.core.Timer
import unnamed.ConfigStore
import java.io.File

class RealmStorageManager(private val realmWrapper: ConfigStore) : Timer {
    override fun stop() {
        // Runs Realm.H on the configuration of a freshly obtained instance.
        Realm.compactRealm(realmWrapper.realm.configuration)
    }

    /**
     * Returns the database file size in bytes, not a time; File.length() gives 0 when the file
     * does not exist.
     */
    override val elapsedMillis get() = File(realmWrapper.realm.path).length()

    override fun start() {

    }
}
