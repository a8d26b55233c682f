/*
 * Realm model of option flags, an end date and an X:Y ratio. Every field is nullable, so an unset
 * value differs from false.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class SettingsStoredObject (
    var id: Long?=0,
    var dateEnd: String?=null,
    var hideResults: Boolean?=null,
    var isActive: Boolean?=null,
    var isNumber: Boolean?=null,
    var multipleChoice: Boolean?=null,
    var onlyAuthorized: Boolean? =null,
    var showResultsBlock: Boolean? =null,
    var ratioX: Int? =null,
    var ratioY: Int? =null
): RealmObject()
