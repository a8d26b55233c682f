/*
 * Realm record for an answer: an integer id and non-null text that defaults to empty.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class YesNoTestAnswerStoredObject(
        var id: Int = 0,
        var text: String = ""
) : RealmObject()
