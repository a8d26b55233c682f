/*
 * A Realm-persisted label with its text and its text and background colors stored as ints, both
 * defaulting to 0.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class CommercialLabelStoredObject(
    var text: String? = null,
    var textColor: Int = 0,
    var backgroundColor: Int = 0
) : RealmObject()
