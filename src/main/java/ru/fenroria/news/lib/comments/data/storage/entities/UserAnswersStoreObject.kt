/*
 * Realm record storing a JSON string under an optional id; its cascade delete removes only itself.
 */
package ru.fenroria.news.lib.comments.data.storage.entities

import io.realm.RealmObject
import unnamed.Cascadable

open class UserAnswersStoreObject(
    var id: Int? = null,
    var json: String? = null
) : RealmObject(), Cascadable {

    override fun cascadeDelete() {
        deleteFromRealm()
    }
}
