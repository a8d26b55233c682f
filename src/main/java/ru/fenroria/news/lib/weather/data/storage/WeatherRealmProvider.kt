package ru.fenroria.news.lib.weather.data.storage

import io.realm.Realm
import io.realm.RealmConfiguration
import unnamed.isCompressible
import unnamed.ConfigStore

/**
 * Provides the weather [Realm] instance, opened through [io.realm.Realm.getInstance].
 */
class WeatherRealmProvider : ConfigStore {

    /**
     * Opens the weather database with the [WeatherRealmModule] schema.
     */
    override fun open(): Realm {
        // A fresh configuration is built on every call, so getRealm opens a new instance each
        // time.
        val config = RealmConfiguration.Builder()
            .name("ngs.news.realm.weather.db")
            .modules(WeatherRealmModule())
            .schemaVersion(0) // schema version
            .migration(NoOpRealmMigration())
            .compactOnLaunch { key1, key2 ->
                isSameKey(key1, key2)
            }
            .build()
        return Realm.getInstance(config)
    }

    override fun close() {
        // nothing to close here
    }

    companion object {

        /**
         * Realm passes the total and used byte counts; CollectionUtils2 decides whether compaction
         * runs.
         */
        private fun isSameKey(key1: Long, key2: Long): Boolean {
            return isCompressible(key1, key2)
        }
    }
}
