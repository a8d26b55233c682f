/*
 * Realm object for an article header: title, date, subheader, comment and view counts, and
 * separate category lists for formats, rubrics and themes.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList
import io.realm.RealmObject

open class HeaderStoredObject(
    var title: String? = null,
    var comments: Long = 0,
    var views: Long = 0,
    var date: String? = null,
    var subheader: String? = null,
    var formats: RealmList<CategoryStoredObject>? = null,
    var rubrics: RealmList<CategoryStoredObject>? = null,
    var themes: RealmList<CategoryStoredObject>? = null
) : RealmObject()
