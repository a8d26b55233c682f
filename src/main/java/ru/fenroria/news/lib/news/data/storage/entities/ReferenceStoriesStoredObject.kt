/*
 * Realm record holding a reference's text and url, both optional.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject

open class ReferenceStoriesStoredObject(
    var text: String? = null,
    var url: String? = null

) : RealmObject()
