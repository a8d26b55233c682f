/*
 * Realm object keyed by id that holds an ordered list of CommentSummary entries; attachComments
 * replaces the whole list, even with null.
 */
package ru.fenroria.news.lib.comments.data.storage

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass open class CommentPage : RealmModel {

    @PrimaryKey open var id: Long = 0
    open var comments: RealmList<CommentSummary>? = null

    fun attachComments(w: RealmList<CommentSummary>?) {
        this.comments = w
    }
}
