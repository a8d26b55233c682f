/*
 * Controls that report visibility, jump to a position, and advance.
 */
package ru.fenroria.news.lib.news.presentation.presenter

interface ControlsActions {
    fun isVisible(): Boolean
    fun setPosition(position: Int)
    fun next()
}
