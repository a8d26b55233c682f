/*
 * Adapts the news Realm to Timer: start clears stored news, stop compacts the Realm file, and
 * elapsedMillis reports the file's size in bytes.
 */
package ru.fenroria.news.lib.news.data.storage

import io.realm.Realm

import java.io.File

import ru.fenroria.news.lib.core.Timer

import unnamed.ConfigStore
import unnamed.getRealm

class RealmNewsCache(
    private val realmWrapper: ConfigStore,
    private val newsStorage: NewsStorage,
) : Timer {

    override fun start() {
        newsStorage.clear()
    }

    override fun stop() {
        // The instance is opened only to read its configuration and is closed before compacting,
        // because compactRealm does not compact a file that has open instances.
        val configuration = realmWrapper.getRealm().use { it.configuration }
        Realm.compactRealm(configuration)
    }

    override val elapsedMillis: Long get() {
        return File(realmWrapper.getRealm().use { it.path }).length()
    }
}
