/*
 * Plain Realm object holding an embed's source, caption and author, all nullable.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class IFrameStoredObject(
    var source: String? = null,
    var caption: String? = null,
    var author: String? = null
) : RealmObject()
