/*
 * A Realm entity for one city's current weather; its water bodies are kept in a RealmList it owns.
 * Through Cascadable, deleting it removes those water rows as well, so none are left behind.
 */
package ru.fenroria.news.lib.weather.data.storage.entities

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.Cascadable

/**
 * The stored current weather of one city (by alias), with its water bodies.
 */
open class CurrentWeatherStoredObject(
    var city: String = "",
    var temperature: Int = 0,
    var feelTemperature: Int = 0,
    var cloud: String = "",
    var windSpeed: Int = 0,
    var humidity: Int = 0,
    var windDir: String = "",
    var pressure: Int = 0,
    var precipitation: String = "",
    var precipValue: Float = 0f,
    var uvIndex: Float = 0f,
    var lengthDayHuman: String = "",
    var sunrise: String = "",
    var sunset: String = "",
    var solarRadiation: Int = 0,
    var radiation: Int = 0,
    var magneticStatus: String = "",
    var moonPhase: String = "",
    var moonIlluminated: Int = 0,
    var temperatureTrend: Int = 0,
    var iconKey: String = "",
    var timeLog: Long = 0,
    var water: RealmList<WaterStoredObject> = RealmList()
) : RealmObject(), Cascadable {

    /**
     * The children are deleted first, because once this object is deleted its water list can no
     * longer be read. Like any Realm delete, this must run inside a write transaction.
     */
    override fun cascadeDelete() {
        water.deleteAllFromRealm()
        deleteFromRealm()
    }
}
