/*
 * Stores only a numeric id in Realm, which defaults to 0L.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class TwitterStoredObject(
        var id: Long = 0L
) : RealmObject()
