/*
 * A Realm-persisted video entry that holds only a nullable source string.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class DetailsVideoStoredObject(var source: String? = null) : RealmObject()
