/*
 * Realm-persisted holder for a single nullable text value, set from an optional constructor
 * argument.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class InsetStoredObject(text: String? = null) : RealmObject() {

    @Suppress("JoinDeclarationAndAssignment")
    var text: String? = null

    init {
        this.text = text
    }
}
