/*
 * Plain holder pairing a post list with a timestamp; it does not extend RealmObject.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList

open class NewsPostsStoredObject(
    var posts: RealmList<PostItemStoredObject>? = null,
    var timeStamp: Long = 0
)
