/*
 * Plain Realm object for a GIF's author, description, source and size; width and height default to
 * 0.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class GifStoredObject(
    var author: String? = null,
    var description: String? = null,
    var source: String? = null,
    var height: Int = 0,
    var width: Int = 0
) : RealmObject()
