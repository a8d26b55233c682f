/*
 * Realm-persisted record of one opinion item: counts, header and subheader, main photo, publish
 * and update times kept as strings, and the author's name and avatar.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject

open class OpinionStoredObject (
    var id: Long = 0,
    var commentsCount: Int = 0,
    var header: String? = null,
    var isCommentsAllowed: Boolean = false,
    var mainPhoto: String? = null,
    var publishAt: String? = null,
    var updatedAt: String? = null,
    var viewsCount: Int = 0,
    var viewType: String? = null,
    var subheader: String? = null,
    var url: String? = null,
    var authorAvatar: String? = null,
    var authorName: String? = null

) : RealmObject()
