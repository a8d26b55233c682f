/*
 * Stores one comment as a Realm object. The Factory's create method fills it from an AnswersObject
 * response, copying plain fields and converting the nested links and user through helper
 * functions.
 */
package ru.fenroria.news.lib.comments.data.storage

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import ru.fenroria.news.lib.comments.data.response.AnswersObject

@RealmClass open class Comment : RealmModel {

    @PrimaryKey open var id: Long = 0
    open var date: String? = null
    open var directParentId: Long? = null
    open var inTop: Boolean? = null
    open var links: Links? = null
    open var parentId: Long? = null
    open var parentPosition: Int? = null
    open var text: String? = null
    open var user: User? = null
    open var votesMinus: Int = 0
    open var votesPlus: Int = 0
    open var parentAnswer: Comment? = null
    open var recordId: Long? = null

    companion object Factory {
        // Builds the stored comment, recursively including its parent answer
        fun create(answer: AnswersObject?): Comment? {
            // A null answer gives null, which also ends the parent-answer recursion below.
            answer ?: return null

            return Comment().apply {
                // A missing id becomes 0, so id-less answers all map to primary key 0.
                id = answer.id ?: 0
                date = answer.date
                directParentId = answer.directParentId
                inTop = answer.inTop
                links = toLinks(answer.links)
                parentId = answer.parentId
                parentPosition = answer.parentPosition
                text = answer.text
                user = toThreadEntity(answer.user)
                // Missing vote counts fall back to 0 because these fields are non-null Ints.
                votesMinus = answer.votesMinus ?: 0
                votesPlus = answer.votesPlus ?: 0
                // Recursion goes one level deeper for each ancestor in the chain.
                parentAnswer = create(answer.parentAnswersObject)
                recordId = answer.recordId
            }
        }
    }
}
