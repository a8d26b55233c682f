/*
 * Stores a video-of-the-day entry in Realm that links to one video record, and offers a deletion
 * that removes both.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject
import ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject

@Suppress("PropertyName")
open class VideoOfTheDayStoredObject(
    var rubricName: String? = null,
    var id: Long = 0,
    var header: String? = null,
    var publishAt: String? = null,
    var updatedAt: String? = null,
    var url: String? = null,
    var video: VideoStoredObject? = null
) : RealmObject() {
    companion object {
        const val RUBRIC_NAME = "rubricName"
        const val UPDATED_AT = "updatedAt"
    }

    /**
     * The video goes first, because reading a property of an object after deleteFromRealm fails; a
     * null video is skipped.
     */
    fun cascadeDelete() {
        video?.deleteFromRealm()
        deleteFromRealm()
    }
}
