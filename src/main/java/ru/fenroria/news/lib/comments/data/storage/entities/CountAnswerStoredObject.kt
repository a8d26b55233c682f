/*
 * Realm record pairing an integer key with a total, both defaulting to zero.
 */
package ru.fenroria.news.lib.comments.data.storage.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CountAnswerStoredObject(
    @PrimaryKey var id: Int = 0, var total: Int = 0
) : RealmObject()
