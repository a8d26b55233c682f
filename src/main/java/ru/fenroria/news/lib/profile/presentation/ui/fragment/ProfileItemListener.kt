/*
 * Callback for an item click, with two ids, a title and an item count.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

interface ProfileItemListener {
    fun onItemClick(adapterId: Long, id: Long, title: String, itemsCount: Int)
}
