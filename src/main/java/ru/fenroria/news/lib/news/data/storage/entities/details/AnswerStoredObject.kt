/*
 * A Realm-persisted pair of a string id and a long result, both non-null.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class AnswerStoredObject(
    var id: String = "",
    var result: Long = 0
    ) : RealmObject()
