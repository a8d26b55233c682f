/*
 * Realm object for an article footer with authors, a view count and an optional commercial label,
 * deleted together with that label.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject
import unnamed.Cascadable

open class FooterStoredObject(
    var authors: String? = null,
    var views: Long = 0,
    var commercialLabel: CommercialLabelStoredObject? = null
) : RealmObject(),
    Cascadable {

    override fun cascadeDelete() {
        commercialLabel?.deleteFromRealm()

        deleteFromRealm()
    }
}
