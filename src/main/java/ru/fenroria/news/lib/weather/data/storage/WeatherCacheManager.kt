/*
 * Maintenance hooks for the weather Realm behind the Timer interface: stop compacts the database
 * file and elapsedMillis reports that file's size in bytes. Each opens an instance, reads what it
 * needs and closes it before acting.
 */
package ru.fenroria.news.lib.weather.data.storage

import io.realm.Realm
import ru.fenroria.news.lib.core.Timer
import unnamed.ConfigStore
import unnamed.getRealm
import java.io.File

class WeatherCacheManager(
    private val realmWrapper: ConfigStore,
    private val weatherStorage: WeatherStorage
) : Timer {

    override fun stop() {
        val realm = realmWrapper.getRealm()
        val configuration = realm.configuration
        realm.close()
        Realm.compactRealm(configuration)
    }

    override val elapsedMillis: Long get() {
        val realm = realmWrapper.getRealm()
        val path = realm.path
        realm.close()
        return File(path).length()
    }

    override fun start() {

    }
}
