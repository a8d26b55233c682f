/*
 * Implements Timer over the Realm database file held by ConfigStore. start does nothing, stop
 * compacts the file, and elapsedMillis reports the file's size in bytes. Each call opens its own
 * Realm instance and closes it through use.
 */
package ru.fenroria.news.lib.config.data.storage

import io.realm.Realm
import ru.fenroria.news.lib.core.Timer
import unnamed.ConfigStore
import java.io.File

/**
 * Класс для получения информации о базе данных
 */
class RealmFileManager(private val realmWrapper: ConfigStore) : Timer {

    override fun start() {}
    override fun stop() {
        // use closes the instance after its configuration is read, so compactRealm runs with this
        // instance already closed.
        val configuration = realmWrapper.realm.use { it.configuration }
        Realm.compactRealm(configuration)
    }

    override val elapsedMillis: Long
        get() {
            // File.length returns 0 if the file does not exist.
            val realmFileCreatedAtStart = File(realmWrapper.realm.use { it.path }).length()
            return realmFileCreatedAtStart
        }
}
