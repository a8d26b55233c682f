/*
 * Realm record for a test, with an optional poll image and a list of linked answers.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.Cascadable

open class TestStoredObject(
        var testId: String? = null,
        var pollImage: PhotoStoredObject? = null,
        var testQuestion: String? = null,
        var answerList: RealmList<TestAnswerStoredObject>? = null

) : RealmObject(), Cascadable {
    override fun cascadeDelete() {
        pollImage?.deleteFromRealm()
        // Deletes every answer object in the list from Realm, not only the links to them; a null
        // list is skipped.
        answerList?.deleteAllFromRealm()
        deleteFromRealm()
    }
}
