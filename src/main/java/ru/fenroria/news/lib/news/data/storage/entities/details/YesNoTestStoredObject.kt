/*
 * Stores a yes/no test in Realm with its answer options, questions, results and photo, and
 * cascadeDelete removes that graph, so it must run inside a Realm write transaction.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.Cascadable
import unnamed.ListCascadeDeleter

open class YesNoTestStoredObject(
    var testId: String? = null,
    var answersOptions: RealmList<YesNoTestAnswerStoredObject>? = null,
    var description: String? = null,
    var photo: PhotoStoredObject? = null,
    var questions: RealmList<YesNoTestQuestionStoredObject>? = null,
    var questionsCount: Int = 0,
    var results: RealmList<YesNoTestResultStoredObject>? = null
) : RealmObject(), Cascadable {
	override fun cascadeDelete() {
		answersOptions?.deleteAllFromRealm()
		questions?.let { ListCascadeDeleter.deleteAll(it) }
		results?.let { ListCascadeDeleter.deleteAll(it) }
		photo?.deleteFromRealm()
		// Runs last, because the fields of a deleted object can no longer be read.
		deleteFromRealm()
	}
}
