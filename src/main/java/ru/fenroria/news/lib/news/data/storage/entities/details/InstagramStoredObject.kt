/*
 * Realm-persisted record of four nullable strings: image URL, subtitle, title and link. Every
 * constructor parameter defaults to null, so Kotlin also emits a no-argument constructor for Realm
 * to use.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class InstagramStoredObject(
    imageUrl: String? = null,
    subtitle: String? = null,
    title: String? = null,
    url: String? = null
) : RealmObject() {

    @Suppress("JoinDeclarationAndAssignment")
    var imageUrl: String? = null
    var subtitle: String? = null
    var title: String? = null
    var url: String? = null

    init {
        this.imageUrl = imageUrl
        this.subtitle = subtitle
        this.title = title
        this.url = url
    }
}
