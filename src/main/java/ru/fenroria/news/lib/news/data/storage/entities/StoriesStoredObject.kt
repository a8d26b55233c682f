/*
 * Stores a story in Realm with its list of slide records, and deletes the slides together with the
 * story through the Cascadable contract.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import unnamed.Cascadable
import unnamed.CascadeHelper

open class StoriesStoredObject (
    @PrimaryKey var id: Long = 0,
    var title: String? = null,
    var slides: RealmList<SlideStoredObject>? = null,
    var isViewed: Boolean = false,
    var timeStamp: Long = 0,
    var imageLink: String? = null,

    var regionId: Int = 0,
    var slidePosition: Int = 0): RealmObject(), Cascadable {
    /**
     * These strings equal the property names, so they must be changed with any renamed property.
     */
    companion object {
        const val ID = "id"
        const val IS_VIEWED = "isViewed"
        const val TIME_STAMP = "timeStamp"
    }

    /**
     * Slides are removed first, while this object is still managed and its list readable; a null
     * list skips that step.
     */
    override fun cascadeDelete() {
        this.slides?.let { CascadeHelper.cascadeDelete(it) }
        this.deleteFromRealm()
    }
}
