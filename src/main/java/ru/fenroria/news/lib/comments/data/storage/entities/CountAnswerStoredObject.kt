package ru.fenroria.news.lib.comments.data.storage.entities

import io.realm.RealmObject

/**
 * The defaults provide Realm's no-argument constructor, and total starts at 0.
 */
open class CountAnswerStoredObject(
    var id: Int = 0, var total: Int = 0
) : RealmObject()
