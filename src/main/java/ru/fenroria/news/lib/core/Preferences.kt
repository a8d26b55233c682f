/*
 * Declares reload, commit and clear, plus notification and token setters.
 */
package ru.fenroria.news.lib.core

interface Preferences {
    fun reload()
    fun commit()
    fun clear()
    fun setNotificationsEnabled(value: Boolean)
    val areNotificationsEnabled: Boolean

    fun setToken(value: String)
}
