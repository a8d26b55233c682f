/*
 * Keeps one time per rubric name; the constructor's lastSync goes into updateTimeStamp.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject

/**
 * When a rubric's digest was last stored.
 */
open class DigestMetaStoredObject(
    rubricName: String? = null,
    lastSync: Long = 0
) : RealmObject() {

    var rubricName: String? = null
    var updateTimeStamp: Long = 0

    init {
        this.rubricName = rubricName
        this.updateTimeStamp = lastSync
    }
}
