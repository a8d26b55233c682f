/*
 * One key and value pair of strings stored as a Realm object.
 */
package ru.fenroria.news.lib.config.data.storage.entities

import io.realm.RealmObject

open class ParamMapItem(
        var key: String = "",
        var value: String = ""
) : RealmObject()
