/*
 * Realm record a menu holds as hotNew: four nullable strings, removed by the menu's cascadeDelete.
 */
package ru.fenroria.news.lib.news.data.storage.entities.menu

import io.realm.RealmObject

open class HotNewStoreObject(
    var type: String? = null,
    var text: String? = null,
    var url: String? = null,
    var absoluteUrl: String? = null
) : RealmObject()
