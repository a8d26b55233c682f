/*
 * Realm entity holding the cached company links, legal text and save time. cascadeDelete removes
 * the owned link items before the record itself.
 */
package ru.fenroria.news.lib.profile.data.storage.entity

import io.realm.RealmList
import io.realm.RealmObject

import unnamed.Cascadable

open class CompanyDataStoredObject(
    var data: RealmList<DataItemStoredObject>? = null,
    var legalInfo: String? = null,
    var timeStamp: Long = 0L
) : RealmObject(), Cascadable {

    override fun cascadeDelete() {
        // The items go first because the list can't be reached once this object is deleted.
        data?.deleteAllFromRealm()
        deleteFromRealm()
    }
}
