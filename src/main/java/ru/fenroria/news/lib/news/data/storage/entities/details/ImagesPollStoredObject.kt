/*
 * Realm poll with a header, settings, answers and a voter count; cascade deletion removes the
 * settings and every answer, then the poll.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.Cascadable

open class ImagesPollStoredObject(
    var id: Long = 0,
    var header: String? = null,
    var settingsPoll: SettingsStoredObject? = null,
    var answers: RealmList<AnswerPollStoredObject>? = null,
    var votedUsersCount: Int? = 0
) : RealmObject(),
    Cascadable {

    override fun cascadeDelete() {
        settingsPoll?.deleteFromRealm()
        answers?.deleteAllFromRealm()

        deleteFromRealm()
    }
}
