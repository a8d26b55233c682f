/*
 * Lets callers obtain the view shown at a list position, or null.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View

interface ItemViewProvider {
    fun getItemView(position: Int): View?
}
