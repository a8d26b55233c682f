/*
 * Realm-persisted title and URL pair for a linked news item. Both values are nullable and default
 * to null.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class LinkedNewsStoredObject(
    title: String? = null,
    url: String? = null
) : RealmObject() {

    @Suppress("JoinDeclarationAndAssignment")
    var title: String? = null
    var url: String? = null

    init {
        this.title = title
        this.url = url
    }
}
