/*
 * Flat Realm record of one comment that stores the author's nick and avatar inline rather than
 * linking a User; strings default to empty, not null.
 */
package ru.fenroria.news.lib.comments.data.storage

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass open class CommentSummary : RealmModel {

    @PrimaryKey
    open var id: Long = 0
    open var date: String = ""
    open var deleted: Boolean = false
    open var parentId: Long = 0
    open var recordId: Long = 0
    open var authorNick: String = ""
    open var authorAvatar: String = ""
    open var text: String = ""
    open var votesMinus: Int = 0
    open var votesPlus: Int = 0
}
