/*
 * Realm object with a link's href and type; it has no primary key.
 */
package ru.fenroria.news.lib.comments.data.storage

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass open class Links: RealmModel {

    open var href: String? = null
    open var type: String? = null
}
