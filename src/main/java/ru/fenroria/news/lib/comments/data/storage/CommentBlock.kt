/*
 * Realm object keyed by id that holds an ordered list of full Comment objects, which
 * attachComments sets.
 */
package ru.fenroria.news.lib.comments.data.storage

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass open class CommentBlock : RealmModel {

    @PrimaryKey open var id: Long = 0
    open var comments: RealmList<Comment>? = null

    fun attachComments(w: RealmList<Comment>?) {
        this.comments = w
    }
}
