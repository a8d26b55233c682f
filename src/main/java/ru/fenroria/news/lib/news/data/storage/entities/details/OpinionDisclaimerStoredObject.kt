/*
 * Realm-persisted holder for one nullable opinion disclaimer text, set from an optional
 * constructor argument.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class OpinionDisclaimerStoredObject(text: String? = null) : RealmObject() {

    @Suppress("JoinDeclarationAndAssignment")
    var text: String? = null

    init {
        this.text = text
    }
}
