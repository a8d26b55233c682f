/*
 * Declares start and stop controls and an elapsed milliseconds reading.
 */
package ru.fenroria.news.lib.core

interface Timer {
    fun start()
    fun stop()
    val elapsedMillis: Long
}
