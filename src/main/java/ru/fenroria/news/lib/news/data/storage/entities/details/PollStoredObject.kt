/*
 * Realm model of a poll linked to a news item by newsId and keyed by pollId. Its cascade delete
 * also removes the poll's answers and image.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import unnamed.Cascadable

open class PollStoredObject(
    @PrimaryKey var pollId: String?=null,
    var newsId: Long = 0,
    var isMultipleChoice: Boolean=false,
    var isHidden: Boolean=false,
    var date: String?=null,
    var totalAsNumber: Boolean =false,
    var isForAuthorized: Boolean=false,
    var pollTitle: String?=null,
    var pollImage: PhotoStoredObject?=null,
    var answerList: RealmList<PollAnswerStoredObject>?=null,
    var targetUrl: String?=null,
    var pollPosition: Int=0
) : RealmObject(), Cascadable {

    override fun cascadeDelete() {
        answerList?.deleteAllFromRealm()
        pollImage?.deleteFromRealm()
        // The poll is deleted last so that it is still valid while its answerList and pollImage
        // links are read.
        deleteFromRealm()
    }
}
