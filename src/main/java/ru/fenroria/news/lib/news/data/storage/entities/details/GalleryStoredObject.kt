/*
 * Realm object holding a list of photos; cascade deletion removes every photo in the list, then
 * the gallery.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.Cascadable

open class GalleryStoredObject(
    var photoList: RealmList<PhotoStoredObject>? = null
) : RealmObject(),
    Cascadable {

    override fun cascadeDelete() {
        photoList?.deleteAllFromRealm()

        deleteFromRealm()
    }
}
