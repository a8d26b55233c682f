/*
 * A Realm-persisted card with an int id, an optional header and a list of block elements that is
 * removed along with the card.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.Cascadable
import unnamed.cascadeDeleteList

open class CardItemStoredObject(
    var id: Int = 0,
    var header: String? = null,
    var data: RealmList<BlockElement>? = null
) : RealmObject(), Cascadable {

    override fun cascadeDelete() {
        // A null data list is skipped. The list goes to cascadeDeleteList before this object is
        // deleted, because a deleted object's fields cannot be read.
        data?.let { cascadeDeleteList(it) }
        deleteFromRealm()
    }
}
