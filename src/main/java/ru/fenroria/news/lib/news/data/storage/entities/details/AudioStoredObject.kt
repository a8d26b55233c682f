/*
 * A Realm-persisted audio entry with author, description and url, plus an optional linked photo
 * that is deleted along with it.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject
import unnamed.Cascadable

open class AudioStoredObject(
    var author: String? = null,
    var description: String? = null,
    var photo: PhotoStoredObject? = null,
    var url: String? = null
) : RealmObject(), Cascadable {

    /**
     * Deletes the linked photo if there is one, skipping a null photo, and then deletes this
     * object.
     */
    override fun cascadeDelete() {
        val list = mutableListOf<RealmObject?>().apply { add(photo) }
        list.forEach {
            it?.deleteFromRealm()
        }
        // This runs last because a Realm object's fields cannot be read after it is deleted.
        deleteFromRealm()
    }
}
