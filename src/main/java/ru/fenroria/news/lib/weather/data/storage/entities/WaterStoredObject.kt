package ru.fenroria.news.lib.weather.data.storage.entities

import io.realm.RealmObject

/**
 * A water body of a city's current weather.
 */
open class WaterStoredObject(
    var title: String = "",
    var temperature: Int = 0,
    var level: Int = 0,
    var waveHeightMax: Float = 0f,
    var waveHeightMin: Float = 0f
) : RealmObject()
