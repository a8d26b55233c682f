/*
 * Adapts the authorization Realm to the Timer contract used by CacheManager. elapsedMillis reports
 * the database file size in bytes, stop() compacts the file and start() does nothing.
 */
package ru.fenroria.news.lib.authorization.data.storage

import io.realm.Realm
import java.io.File
import ru.fenroria.news.lib.core.Timer
import unnamed.ConfigStore

class RealmFileCache(private val realmWrapper: ConfigStore) : Timer {
    override fun start() {
        // no op
    }

    override val elapsedMillis: Long
        get() = realmWrapper.open().use { File(it.path).length() }

    override fun stop() {
        Realm.compactRealm(realmWrapper.open().use { it.configuration })
    }
}
