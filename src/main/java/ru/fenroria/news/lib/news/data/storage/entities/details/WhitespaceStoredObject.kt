/*
 * Realm record that holds only an integer id, which defaults to 0.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class WhitespaceStoredObject(
        var id: Int = 0
) : RealmObject()
