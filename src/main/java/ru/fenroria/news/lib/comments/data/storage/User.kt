/*
 * Realm object for a comment author, keyed by id; every field except sex is non-null, defaulting
 * to empty or false.
 */
package ru.fenroria.news.lib.comments.data.storage

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass open class User: RealmModel {

    @PrimaryKey open var id: Long = 0L
    open var avatar: String = ""
    open var email: String = ""
    open var link: String = ""
    open var nick: String = ""
    open var sex: String? = null
    open var trusted: Boolean = false
}
