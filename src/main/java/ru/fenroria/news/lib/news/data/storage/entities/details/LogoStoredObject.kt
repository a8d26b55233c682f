/*
 * Realm-persisted logo that refers to a separately stored photo and a nullable source string.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject
import unnamed.Cascadable

open class LogoStoredObject(
    image: PhotoStoredObject? = null,
    source: String? = null
) : RealmObject(), Cascadable {

    var source: String? = null
    var image: PhotoStoredObject? = null

    init {
        this.image = image
        this.source = source
    }

    /**
     * Deletes the referenced photo first, because deleting only this object would leave the photo
     * row in Realm. It needs a managed object inside a write transaction.
     */
    override fun cascadeDelete() {
        image?.deleteFromRealm()
        this.deleteFromRealm()
    }
}
