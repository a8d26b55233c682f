/*
 * Declares menu persistence: loading the menu, saving it whole, and saving or observing its hot
 * news entry.
 */
package ru.fenroria.news.lib.news.data.storage

import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject

import unnamed.LinkBlock
import unnamed.MenuData
import io.reactivex.Flowable

interface MenuStorage {

    fun loadMenu(): MenuData

    fun saveHotNews(hotNew: LinkBlock)

    fun observeHotNews(): Flowable<LinkBlock>

    fun saveMenu(menu: MenuStoredObject): Boolean
}
