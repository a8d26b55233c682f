/*
 * A Realm-persisted record that holds only a numeric id, which defaults to zero.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class AdsBannerStoredObject(var id: Long = 0) : RealmObject()
