/*
 * Realm record for a video's author, description, source name and url, plus an optional preview
 * photo.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class VideoStoredObject(
        var author: String? = null,
        var description: String? = null,
        var previewImage: PhotoStoredObject? = null,
        var sourceName: String? = null,
        var url: String? = null
) : RealmObject()
