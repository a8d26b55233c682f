/*
 * Realm entity for one title and link pair owned by CompanyDataStoredObject.
 */
package ru.fenroria.news.lib.profile.data.storage.entity

import io.realm.RealmObject

open class DataItemStoredObject(
    var link: String? = null,
    var title: String? = null
) : RealmObject()
