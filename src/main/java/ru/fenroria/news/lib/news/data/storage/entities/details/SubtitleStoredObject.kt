/*
 * Realm model that stores one nullable text string for a subtitle.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class SubtitleStoredObject(
     var text: String?=null
): RealmObject()
