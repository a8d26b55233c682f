package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject

/**
 * The digest header's dollar and euro rates with their changes.
 */
open class CurrencyStoredObject(
    var usdValue: Float = 0F,
    var usdDeltaValue: Float = 0F,
    var eurValue: Float = 0F,
    var eurDeltaValue: Float = 0F
) : RealmObject()
