/*
 * Realm record for a test result, with an optional linked photo.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject
import unnamed.Cascadable

open class TestResultStoredObject(
        var title: String? = null,
        var maxThreshold: Int = 0,
        var resultImage: PhotoStoredObject? = null

) : RealmObject(), Cascadable {
    override fun cascadeDelete() {
        // The photo is deleted first, because a deleted object's links can no longer be read.
        resultImage?.deleteFromRealm()
        deleteFromRealm()
    }
}
