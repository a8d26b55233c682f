/*
 * Opens the exchange Realm database with a fixed file name, module and schema version. Realm calls
 * isCompressible at launch to decide whether to compact the file.
 */
package ru.fenroria.news.lib.exchange.data.storage

import io.realm.Realm
import io.realm.RealmConfiguration
import unnamed.isCompressible
import unnamed.ConfigStore

class RealmProvider : ConfigStore {
    /**
     * Each access builds the configuration anew and returns an instance from Realm.getInstance, so
     * every caller must close what it gets. A schema mismatch deletes the file instead of
     * migrating it.
     */
    override val realm: Realm
        get() = Realm.getInstance(
            RealmConfiguration.Builder()
                    .name("ngs.news.realm.exchange.db")
                    .modules(ExchangeRealmModule())
                    .schemaVersion(0)
                    .deleteRealmIfMigrationNeeded()
                    .compactOnLaunch { totalBytes, usedBytes -> shouldCompact(totalBytes, usedBytes) }
                    .build()
        )

    override fun release() {

    }

    companion object {
        private fun shouldCompact(totalBytes: Long, usedBytes: Long): Boolean {
            return isCompressible(totalBytes, usedBytes)
        }
    }
}
