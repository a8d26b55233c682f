/*
 * Realm record that pairs a vote count, starting at 0, with a name and a title.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class VoteStoredObject(
        var count: Int = 0,
        var name: String? = null,
        var title: String? = null

) : RealmObject()
