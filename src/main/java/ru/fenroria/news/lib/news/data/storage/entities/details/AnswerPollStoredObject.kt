/*
 * A Realm-persisted poll answer holding its text, link, position, result header, image metadata,
 * voted flag and vote count.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

/**
 * Every parameter has a default, so Kotlin emits the no-argument constructor that Realm requires.
 * isVoted starts false, id and votesCount start 0, and the rest start null.
 */
open class AnswerPollStoredObject(
    var id: Long = 0,
    var description: String? = null,
    var link: String? = null,
    var position: Int? = null,
    var resultHeader : String? = null,
    var imageAuthor: String? = null,
    var imageDescription: String? = null,
    var imageFileMask: String? = null,
    var imageHeight: Int? = null,
    var imageSourceName: String? = null,
    var imageUrl: String? = null,
    var imageWidth: Int? = null,
    var isVoted: Boolean? = false,
    var votesCount: Int? = 0
    ) : RealmObject()
