/*
 * Declares start and stop callbacks and an active-state flag.
 */
package ru.fenroria.news.lib.core

interface Lifecycle {
    fun onStart()
    fun onStop()
    val isActive: Boolean
}
