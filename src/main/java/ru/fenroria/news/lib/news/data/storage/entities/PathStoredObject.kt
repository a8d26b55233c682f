/*
 * Realm record placing a news id at a path with a type and position, optionally under a rubric
 * name.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject

open class PathStoredObject (
    var rubricName: String? = null,
    var path: String = "",
    var newsId: Long = 0,
    var type: String = "",
    var position: Int = 0
) : RealmObject() {
    /**
     * Each constant equals its property's name, so renaming a property means updating the matching
     * constant.
     */
    companion object {
        const val PATH = "path"
        const val TYPE = "type"
        const val POSITION = "position"
        const val RUBRIC_NAME = "rubricName"
    }
}
