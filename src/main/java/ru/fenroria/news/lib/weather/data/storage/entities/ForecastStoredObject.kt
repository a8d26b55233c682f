package ru.fenroria.news.lib.weather.data.storage.entities

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.Cascadable

/**
 * The stored forecast of one day of a city (by alias), with its day parts.
 */
open class ForecastStoredObject(
    var city: String = "",
    var date: Long = 0,
    var moonIlluminated: Int = 0,
    var moonPhase: String = "",
    var sunrise: String = "",
    var sunset: String = "",
    var timeLog: Long = 0,
    var hours: RealmList<HourStoredObject> = RealmList()
) : RealmObject(), Cascadable {

    override fun cascadeDelete() {
        hours.deleteAllFromRealm()
        deleteFromRealm()
    }
}
