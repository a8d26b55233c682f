/*
 * Stores a traffic entry in Realm as color, score and link strings, each defaulting to empty.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject

open class TrafficStoredObject(
    var color: String? = "",
    var score: String? = "",
    var link: String? = ""
): RealmObject()
