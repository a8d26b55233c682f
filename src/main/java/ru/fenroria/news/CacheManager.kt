/*
 * Calls start() on every Timer in the list when the lifecycle starts and stop() when it stops,
 * both on one background thread so the calls run in the order they were submitted. isActive is
 * true once the summed elapsedMillis values pass 10 * 1024 * 1024 = 10485760.
 */
package ru.fenroria.news

import java.util.concurrent.Executors
import ru.fenroria.news.lib.core.Lifecycle
import ru.fenroria.news.lib.core.Timer

class CacheManager(dbList: List<Timer>) : Lifecycle {
    private val cleaners = dbList
    private val executor = Executors.newSingleThreadExecutor()

    companion object {
        private fun CacheManager.trimAll() {
            cleaners.forEach { it.start() }
        }

        private fun CacheManager.clearAll() {
            cleaners.forEach { cleaner ->
                try {
                    // A failing stop() is ignored, so the remaining entries are still stopped.
                    cleaner.stop()
                } catch (e: Exception) {
                    // no op
                }
            }
        }
    }

    override val isActive: Boolean get() {
        var sum = 0L
        cleaners.forEach { sum += it.elapsedMillis }
        return sum > 10 * 1024 * 1024
    }

    override fun onStart() {
        executor.submit { trimAll() }
    }

    override fun onStop() {
        executor.submit { clearAll() }
    }
}
