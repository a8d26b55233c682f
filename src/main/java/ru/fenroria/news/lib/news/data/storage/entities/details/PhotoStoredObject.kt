/*
 * Realm-persisted photo metadata: author, description, URL, pixel size, position and image type.
 * All values are passed through optional constructor arguments and copied into fields in init.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class PhotoStoredObject(
    author: String? = null,
    description: String? = null,
    height: Int = 0,
    url: String? = null,
    width: Int = 0,
    position: Int = 0,
    imageType: String? = ""
) : RealmObject() {

    @Suppress("JoinDeclarationAndAssignment")
    var author: String? = null
    var description: String? = null
    var height: Int = 0
    /**
     * The constructor default for imageType is an empty string, so init replaces this null with ""
     * unless null is passed explicitly.
     */
    var imageType: String? = null
    var position: Int = 0
    var url: String? = null
    var width: Int = 0

    init {
        this.author = author
        this.description = description
        this.height = height
        this.url = url
        this.width = width
        this.position = position
        this.imageType = imageType
    }
}
