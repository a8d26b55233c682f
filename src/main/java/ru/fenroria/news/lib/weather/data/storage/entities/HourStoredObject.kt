package ru.fenroria.news.lib.weather.data.storage.entities

import io.realm.RealmObject

/**
 * One day part of a stored forecast.
 */
open class HourStoredObject(
    var hour: Int = 0,
    var temperature: Int = 0,
    var pressure: Int = 0,
    var humidity: Int = 0,
    var windSpeed: Int = 0,
    var windDir: String = "",
    var precipitation: String = "",
    var icon: String = ""
) : RealmObject()
