/*
 * Realm model that keeps a whole table as one nullable HTML string.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class TableStoredObject(
    var tableHtml: String?=null
): RealmObject()
