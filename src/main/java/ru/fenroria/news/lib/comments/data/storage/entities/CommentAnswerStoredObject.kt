/*
 * Realm-stored answer to a comment, keyed by commentKey, with nullable fields for author, text,
 * parent, record and time; the companion holds field names as strings.
 */
package ru.fenroria.news.lib.comments.data.storage.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CommentAnswerStoredObject(
    @PrimaryKey var commentKey: String = "",
    var anonymousName: String? = null,
    var isAnonymous: Boolean? = null,
    var answerText: String? = null,
    var recordId: Long? = null,
    var parentId: Long? = null,
    var timeStamp: Long? = null
) : RealmObject() {

    /**
     * Each string must equal its property name, so renaming a property needs the matching constant
     * changed too.
     */
    companion object {
        const val PARENT_ID: String = "parentId"
        const val RECORD_ID: String = "recordId"
        const val TIMESTAMP: String = "timeStamp"
    }
}
