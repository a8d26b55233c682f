package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject

/**
 * One car offer of the auto section; every row carries the time the offers were loaded.
 */
open class AutoStoredObject(
    var imageUrl: String? = null,
    var smallImageUrl: String? = null,
    var mark: String? = null,
    var mileage: Int = 0,
    var model: String? = null,
    var price: Int = 0,
    var transmission: String? = null,
    var url: String? = null,
    var year: Int = 0,
    var timeStamp: Long = 0
) : RealmObject()
