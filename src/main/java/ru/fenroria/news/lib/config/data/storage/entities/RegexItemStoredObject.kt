/*
 * A Realm object pairing a regex and an operation id with parameter objects; cascadeDelete removes
 * the parameters first, because a deleted object's fields can no longer be read.
 */
package ru.fenroria.news.lib.config.data.storage.entities

import io.realm.RealmList
import io.realm.RealmObject

import unnamed.Cascadable
import unnamed.cascadeDeleteAll

open class RegexItemStoredObject(
        var regex: String? = null,
        var operationId: String? = null,
        var parameters: RealmList<RegexParameterStoredObject>? = null
) : RealmObject(), Cascadable {

    override fun cascadeDelete() {
        parameters?.cascadeDeleteAll()
        deleteFromRealm()
    }
}
