/*
 * Stores weather in Realm as city title, icon key, current temperature as a Float and wind as an
 * Int.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject

open class WeatherStoredObject(
    var cityTitle: String? = null,
    var iconKey: String? = null,
    var currentTemperature: Float = 0F,
    var wind: Int = 0
): RealmObject()
