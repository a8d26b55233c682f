/*
 * Realm model of a post keyed by id, which holds its content as a list of BlockElement entries.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import unnamed.Cascadable
import unnamed.cascadeDeleteAll

open class PostItemStoredObject (
    @PrimaryKey var id: Long=0,
    var data: RealmList<BlockElement>?=null,
    var date: String?=null,
    var url: String? =null
): RealmObject(), Cascadable {

    override fun cascadeDelete() {
        data?.let {
            cascadeDeleteAll(it)
        }
        // This runs after the blocks are handed off, while data can still be read.
        deleteFromRealm()
    }
}
