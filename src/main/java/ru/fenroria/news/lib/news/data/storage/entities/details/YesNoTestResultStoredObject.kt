/*
 * Realm record for a result keyed to a correctAnswersCount value, with text and an optional photo.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject
import unnamed.Cascadable

open class YesNoTestResultStoredObject(
        var correctAnswersCount: Int = 0,
        var id: Int = 0,
        var photo: PhotoStoredObject? = null,
        var text: String = ""
) : RealmObject(), Cascadable {
    override fun cascadeDelete() {
        // The photo is removed first, while this object is still valid to read.
        photo?.deleteFromRealm()
        deleteFromRealm()
    }
}
