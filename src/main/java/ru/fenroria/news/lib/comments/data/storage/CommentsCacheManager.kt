/*
 * Runs comment storage upkeep through Timer calls: start prunes the cache, stop compacts the
 * Realm, and elapsedMillis reports the database file size in bytes.
 */
package ru.fenroria.news.lib.comments.data.storage

import io.realm.Realm
import ru.fenroria.news.lib.core.Timer
import unnamed.ConfigStore
import java.io.File

class CommentsCacheManager(
    private val realmWrapper: ConfigStore,
    private val commentsStorage: CommentsStorage
) : Timer {
    override fun start() {
        commentsStorage.clearOldCache()
    }

    override fun stop() {
        // The use block closes the opened instance before compaction runs.
        Realm.compactRealm(realmWrapper.openRealm()!!.use { it.configuration })
    }

    override val elapsedMillis: Long get() {
        return try {
            File(realmWrapper.openRealm()!!.use { it.path }).length()
        } catch (e: Exception) {
            // Any failure resets the Realm and reports a size of 0.
            realmWrapper.resetRealm()
            0
        }
    }
}
