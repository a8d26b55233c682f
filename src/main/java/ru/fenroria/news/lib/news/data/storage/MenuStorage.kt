package ru.fenroria.news.lib.news.data.storage

import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject

import unnamed.LinkBlock
import unnamed.MenuData
import unnamed.je0

interface MenuStorage {

    fun loadMenu(): MenuData

    fun saveHotNews(hotNew: LinkBlock)

    fun observeHotNews(): je0<LinkBlock>

    /**
     * Returns false when the menu could not be written.
     */
    fun saveMenu(menu: MenuStoredObject): Boolean
}
