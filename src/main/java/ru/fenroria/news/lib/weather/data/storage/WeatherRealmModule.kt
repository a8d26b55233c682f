/*
 * Declares a Realm library module listing the six weather entity classes. A Realm configuration
 * built with this module can store these classes, and an entity left out of the list cannot be
 * saved through it.
 */
package ru.fenroria.news.lib.weather.data.storage

import io.realm.annotations.RealmModule
import ru.fenroria.news.lib.weather.data.storage.entities.CurrentWeatherStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.ForecastStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.HourStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.WaterStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.WeatherCityStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.WidgetStoredObject

/**
 * The classes stored in the weather database.
 */
@RealmModule(
    library = true,
    classes = [WeatherCityStoredObject::class, CurrentWeatherStoredObject::class, WaterStoredObject::class,
        ForecastStoredObject::class, HourStoredObject::class, WidgetStoredObject::class]
)
/**
 * With library = true, the module is not used by default; a configuration has to name it
 * explicitly.
 */
class WeatherRealmModule
