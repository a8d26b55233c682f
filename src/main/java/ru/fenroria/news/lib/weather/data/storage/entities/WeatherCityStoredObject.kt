package ru.fenroria.news.lib.weather.data.storage.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A stored weather city; the alias is its key, so saving a city again updates it.
 */
open class WeatherCityStoredObject(
    var id: Int = 0,
    var region: Int = 0,
    var title: String = "",
    @PrimaryKey var alias: String = "",
    var order: Int = 0,
    var isAddedByUser: Boolean = false,
    var timeLog: Long = 0
) : RealmObject()
