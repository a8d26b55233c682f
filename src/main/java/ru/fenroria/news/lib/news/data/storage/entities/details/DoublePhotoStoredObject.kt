/*
 * Realm object pairing a description with two photos, deleting each present photo along with
 * itself.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject
import unnamed.Cascadable

open class DoublePhotoStoredObject(
    var description: String? = null,
    var leftPhoto: PhotoStoredObject? = null,
    var rightPhoto: PhotoStoredObject? = null,
) : RealmObject(),
    Cascadable {

    override fun cascadeDelete() {
        leftPhoto?.deleteFromRealm()
        rightPhoto?.deleteFromRealm()

        // Runs last, because a deleted Realm object can no longer read its photo links.
        deleteFromRealm()
    }
}
