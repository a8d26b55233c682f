/*
 * A Realm-persisted category with a numeric id and an optional name and url.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class CategoryStoredObject(
    var id: Long = 0,
    var name: String? = null,
    var url: String? = null
    ) : RealmObject()
