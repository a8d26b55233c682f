/*
 * A Realm-persisted document reference with an optional type, description and url, all null by
 * default.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class DocumentStoredObject(
    var type: String? = null,
    var description: String? = null,
    var url: String? = null
    ) : RealmObject()
