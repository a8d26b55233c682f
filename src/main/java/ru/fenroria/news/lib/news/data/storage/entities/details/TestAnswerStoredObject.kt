/*
 * Realm model of one test answer, with its id, content, a correctness flag and two optional
 * strings.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class TestAnswerStoredObject(
    var answerId: Int =0,
    var content: String? =null,
    var isCorrect: Boolean =false,
    var answer: String?=null,
    var answerStatus: String?=null
) : RealmObject()
