/*
 * Callbacks for taps on the favorite and history menu buttons, on top of ResultCallbacks.
 */
package ru.fenroria.news.lib.news.presentation.ui.widget

import unnamed.ResultCallbacks

interface MenuListener : ResultCallbacks {
    fun onFavoriteClick()
    fun onHistoryClick()
}
