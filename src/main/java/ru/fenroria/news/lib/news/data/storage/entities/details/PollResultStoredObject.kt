/*
 * Realm-persisted poll state: its ID, answer list, choice mode, status, time to finish, total
 * count, the voted answer IDs and a timestamp. The constructor copies each argument into its field
 * in init. cascadeDelete removes the linked answer objects along with the poll.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.Cascadable

open class PollResultStoredObject(
    answers: RealmList<AnswerStoredObject>? = null,
    isMultipleChoice: Boolean = false,
    status: String = "",
    timeToFinish: String = "",
    totalAsNumber: Boolean = false,
    totalCount: Long = 0,
    pollId: String = "",
    votedAnswers: RealmList<String>? = null,
    timeStamp: Long = 0
) : RealmObject(), Cascadable {

	@Suppress("JoinDeclarationAndAssignment")
	var pollId: String = ""
	var answers: RealmList<AnswerStoredObject>? = null
	var isMultipleChoice = false
	var status: String = ""
	var timeToFinish: String = ""
	var totalAsNumber = false
	var totalCount: Long = 0
	/**
	 * Holds plain strings rather than linked objects, so cascadeDelete does not delete them
	 * separately.
	 */
	var votedAnswers: RealmList<String>? = null
	var timeStamp: Long = 0

	init {
		this.answers = answers
		this.isMultipleChoice = isMultipleChoice
		this.status = status
		this.timeToFinish = timeToFinish
		this.totalAsNumber = totalAsNumber
		this.totalCount = totalCount
		this.pollId = pollId
		this.votedAnswers = votedAnswers
		this.timeStamp = timeStamp
	}

    /**
     * Deletes every object in the answers list before this object. A null list is skipped.
     */
    override fun cascadeDelete() {
        answers?.deleteAllFromRealm()
        this.deleteFromRealm()
    }
}
