/*
 * Realm object whose only stored field is its primary key, an answer id.
 */
package ru.fenroria.news.lib.comments.data.storage

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass open class ParentAnswer : RealmModel {

    @PrimaryKey open var answerId: Long = 0
}
