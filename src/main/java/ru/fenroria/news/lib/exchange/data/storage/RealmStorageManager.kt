/*
 * Reports the size of the exchange Realm file and compacts that file, through the Timer interface.
 */
package ru.fenroria.news.lib.exchange.data.storage

import io.realm.Realm
import ru.fenroria.news.lib.core.Timer
import unnamed.ConfigStore
import java.io.File

class RealmStorageManager(private val realmWrapper: ConfigStore) : Timer {
    override fun stop() {
        // use closes the instance before compacting, because Realm.compactRealm needs the file to
        // have no open instances.
        val configuration = realmWrapper.realm.use { it.configuration }
        Realm.compactRealm(configuration)
    }

    /**
     * Returns the file size in bytes, not a time.
     */
    override val elapsedMillis get() = realmWrapper.realm.use { File(it.path).length() }

    override fun start() {

    }
}
