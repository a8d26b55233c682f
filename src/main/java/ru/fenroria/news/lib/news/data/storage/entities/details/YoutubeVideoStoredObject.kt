/*
 * Realm record holding one nullable source string; the default values give Realm its no-arg
 * constructor.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class YoutubeVideoStoredObject(
    var source: String? = null
) : RealmObject()
