/*
 * Realm record of a photo of the day that owns a separately stored image, which cascadeDelete
 * removes along with the record.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject

import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject

open class PhotoOfTheDayStoredObject (
    var rubricName: String? = null,
    var id: Long = 0,
    var header: String? = null,
    var image: PhotoStoredObject? = null,
    var publishAt: String? = null,
    var updatedAt: String? = null,
    var url: String? = null

) : RealmObject() {

    companion object {
        const val RUBRIC_NAME = "rubricName"
        const val UPDATED_AT = "updatedAt"
    }

    /**
     * The image is deleted first because this object's fields can no longer be read once it is
     * deleted; a null image is skipped.
     */
    fun cascadeDelete() {
        image?.deleteFromRealm()
        deleteFromRealm()
    }
}
