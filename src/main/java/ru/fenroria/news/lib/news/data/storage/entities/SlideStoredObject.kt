/*
 * Realm slide keyed by a unique id, with a position, image link, status and an owned reference
 * removed together through cascadeDelete.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import unnamed.Cascadable

open class SlideStoredObject(
    @PrimaryKey var id: Long = 0,
    var position: Int = 0,
    var reference: ReferenceStoriesStoredObject? = null,
    var imageLink: String? = null,
    var status: String? = ""

) : RealmObject(), Cascadable {

    companion object {
        const val ID = "id"
    }

    /**
     * The reference goes first, since this object's fields become unreadable after its own
     * deletion.
     */
    override fun cascadeDelete() {
        reference?.deleteFromRealm()
        deleteFromRealm()
    }
}
