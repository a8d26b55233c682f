/*
 * Realm record for a question; correctAnswerId is a plain integer, not a link to an answer object.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject
import unnamed.Cascadable

open class YesNoTestQuestionStoredObject(
        var correctAnswerId: Int = 0,
        var id: Int = 0,
        var photo: PhotoStoredObject? = null,
        var text: String = ""
) : RealmObject(), Cascadable {
    override fun cascadeDelete() {
        // The photo goes before the question itself.
        photo?.deleteFromRealm()
        deleteFromRealm()
    }
}
