/*
 * Caches weather data in Realm: the city list, one current-weather record per city with its water
 * entries, and day forecasts per city. The selected city id lives in WeatherPreferences, and the
 * current city is held only in memory. Each public method opens its own Realm from the ConfigStore
 * and closes it before returning, through use or in a finally block. Writes run in a single
 * transaction that is cancelled on any exception, so a failed batch leaves the earlier data in
 * place. The private saveCurrentWeather and saveForecast write inside the caller's open
 * transaction and are only called while one is open.
 */
package ru.fenroria.news.lib.weather.data.storage

import io.realm.Realm
import io.realm.Sort
import ru.fenroria.news.lib.weather.data.storage.entities.CurrentWeatherStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.ForecastStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.WaterStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.WeatherCityStoredObject
import unnamed.WeatherData as CurrentWeather
import unnamed.City
import unnamed.ConfigStore
import unnamed.getRealm
import unnamed.DayForecast

/**
 * Реализация хранилища данных поверх Realm. Кэширует информацию по погоде, выбранный город и
 * прогноз погоды.
 */
class RealmWeatherStorage(
    private val sharedPrefsStorage: WeatherPreferences,
    private val realmWrapper: ConfigStore
) : WeatherStorage {

    companion object;

    @Volatile
    private var cachedCity: City? = null

    override fun getCurrentCity(): City? {
        return cachedCity
    }

    override fun getCityByAlias(alias: String): City {
        // Never returns null: when no city has this alias, a new empty WeatherCityStoredObject is
        // mapped instead.
        return realmWrapper.getRealm().use { realm ->
            val city = realm.where(WeatherCityStoredObject::class.java)
                .equalTo("alias", alias)
                .findFirst() as? WeatherCityStoredObject
                ?: WeatherCityStoredObject()
            toWeatherCity(city)
        }
    }

    override fun getSelectedCityId(): String {
        return sharedPrefsStorage.selectedCity
    }

    /**
     * Items are appended alias by alias, so forecasts come grouped in the order of the given
     * aliases, and an alias with no stored forecast adds nothing.
     */
    override fun getForecasts(aliases: Collection<String>): List<DayForecast> {
        val realm = realmWrapper.getRealm()
        val result = mutableListOf<DayForecast>()
        return realm.use {
            // Dates are compared as milliseconds with a cutoff 86,400,000 ms before now. A
            // forecast dated exactly at the cutoff is left out, because the test is strictly
            // greater.
            aliases.forEach { city ->
                val items = realm.where(ForecastStoredObject::class.java)
                    .equalTo("city", city)
                    .and()
                    // Отдаем прогноз, начиная с момента ровно сутки назад.
                    .greaterThan("date", System.currentTimeMillis() - 1000 * 60 * 60 * 24)
                    .findAll()
                    .map(ForecastStoredObject::toForecast)
                result.addAll(items)
            }
            result
        }
    }

    override fun saveCurrentWeather(list: List<CurrentWeather>) {
        val realm = realmWrapper.getRealm()
        try {
            // The whole list is written in one transaction, so an exception on any item cancels
            // all of them and nothing from this call is kept. The exception is swallowed, not
            // rethrown.
            realm.beginTransaction()
            list.forEach { saveCurrentWeather(it, realm) }
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
        }
        realm.close()
    }

    /**
     * Removes the city together with its current weather and forecasts. It returns false only when
     * an exception was thrown.
     */
    override fun removeCity(city: City): Boolean {
        val realm = realmWrapper.getRealm()
        try {
            realm.beginTransaction()
            // Every city record with this alias is removed, not only the first.
            val cityLong = realm.where(WeatherCityStoredObject::class.java)
                .equalTo("alias", city.alias)
                .findAll()
            cityLong.deleteAllFromRealm()
            // Only the first current-weather record for the alias is deleted, which matches
            // saveCurrentWeather keeping a single record per city.
            realm.where(CurrentWeatherStoredObject::class.java)
                .equalTo("city", city.alias)
                .findFirst()?.also {
                    val obj = it as? CurrentWeatherStoredObject
                    obj?.cascadeDelete()
                }
            realm.where(ForecastStoredObject::class.java)
                .equalTo("city", city.alias)
                .findAll()
                .forEach {
                    val obj = it as? ForecastStoredObject
                    obj?.cascadeDelete()
                }
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
            // Returns false after the rollback, and the finally block still closes the realm.
            return false
        }
        finally {
            realm.close()
        }
        return true
    }

    /**
     * Old forecasts are cleared for every given alias before any new one is written, all in one
     * transaction. The items in list are written whatever aliases they belong to. On failure the
     * transaction is cancelled and the old forecasts stay.
     */
    override fun saveForecasts(aliases: List<String>, list: List<DayForecast>) {
        val realm = realmWrapper.getRealm()
        try {
            realm.beginTransaction()
            aliases.forEach { alias ->
                realm.where(ForecastStoredObject::class.java)
                    .equalTo("city", alias)
                    .findAll()
                    .forEach {
                        val obj = it as? ForecastStoredObject
                        obj?.cascadeDelete()
                    }
            }
            list.forEach {
                saveForecast(it, realm)
            }
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
        } finally {
            realm.close()
        }
    }

    /**
     * Удаляем текущую погоду города и затем записываем ее заново вместе с данными о воде.
     */
    private fun saveCurrentWeather(item: CurrentWeather, realm: Realm) {
        // Replaces rather than adds: the existing record for the city is deleted first, so each
        // city keeps a single current-weather record.
        realm.where(CurrentWeatherStoredObject::class.java)
            .equalTo("city", item.city)
            .findFirst()?.also {
                val obj = it as? CurrentWeatherStoredObject
                obj?.cascadeDelete()
            }
        val current = item.toCurrentWeatherStoredObject()
        // Water entries are added to the unmanaged object before copyToRealm, so they are written
        // together with it.
        item.water.forEach { milliard ->
            current.water.add(milliard.toWaterStoredObject())
        }
        realm.copyToRealm(current)
    }

    /**
     * Must run inside an open transaction, which saveForecasts supplies.
     */
    private fun saveForecast(item: DayForecast, realm: Realm) {
        val forecast = item.toForecastStoredObject()
        // Each hour is stored first and the forecast holds the stored hour, so copying the forecast
        // last stores no second copy of it.
        item.hours.forEach {
            val hour = realm.copyToRealm(it.toHourStoredObject())
            forecast.hours.add(hour)
        }
        realm.copyToRealm(forecast)
    }

    override fun getCities(region: Int): List<City> {
        // Matches the cities of the region plus every user-added city from any region, ordered by
        // the stored order field, smallest first.
        return realmWrapper.getRealm().use { realm ->
            realm.where(WeatherCityStoredObject::class.java)
                .equalTo("region", region)
                .or()
                .equalTo("isAddedByUser", true)
                .sort("order", Sort.ASCENDING)
                .findAll()
                .map(::toWeatherCity)
        }
    }

    /**
     * Reads without a transaction. Aliases with no stored record are skipped, and the result
     * follows the order of aliases.
     */
    override fun getCurrentWeather(aliases: Collection<String>): List<CurrentWeather> {
        val realm = realmWrapper.getRealm()
        val result = mutableListOf<CurrentWeather>()
        aliases.forEach { city ->
            realm.where(CurrentWeatherStoredObject::class.java)
                .equalTo("city", city)
                .findFirst()?.also {
                    val obj = it as? CurrentWeatherStoredObject
                    obj?.let {
                        mutableListOf<WaterStoredObject>().addAll(it.water)
                        result.add(it.toCurrentWeather())
                    }
                }
        }
        realm.close()
        return result
    }

    /**
     * Stores the alias as the selected city in preferences and always returns true, without
     * reading Realm.
     */
    override fun hasCityById(alias: String): Boolean {
        sharedPrefsStorage.selectedCity = alias
        return true
    }

    override fun updateCity(city: City?) {
        cachedCity = city
    }

    /**
     * The result follows aliasesList: missing aliases are skipped, and a repeated alias yields the
     * same city again.
     */
    override fun getCitiesByIds(aliasesList: List<String>): List<City> {
        val realm = realmWrapper.getRealm()
        val result = mutableListOf<WeatherCityStoredObject>()
        return realm.use {
            aliasesList.forEach { alias ->
                realm.where(WeatherCityStoredObject::class.java)
                    .equalTo("alias", alias)
                    .findFirst()?.also { obj ->
                        (obj as? WeatherCityStoredObject)?.apply { result.add(this) }
                    }
            }
            result.map(::toWeatherCity)
        }
    }

    /**
     * Сохраняет города. Городу без порядка (order == -1) назначается уже сохраненный порядок
     * либо следующий свободный; регион 47 заменяется на 178.
     */
    override fun removeCities(data: Collection<City>): Boolean {
        val realm = realmWrapper.getRealm()
        try {
            realm.beginTransaction()
            // maxOrder starts at the number of stored cities and is the next order handed to a
            // city that is not stored yet.
            var maxOrder = realm.where(WeatherCityStoredObject::class.java).findAll().size
            data.forEach { city ->
                val stored = if (city.order == -1) {
                    // A city already stored keeps its stored order. Otherwise maxOrder.apply
                    // returns the current value and then increments it. For example, with 3 cities
                    // stored, two new cities with order -1 get orders 3 and 4.
                    val newOrder = realm.where(WeatherCityStoredObject::class.java)
                        .equalTo("alias", city.alias)
                        .findFirst()?.run {
                            (this as WeatherCityStoredObject).order
                        } ?: maxOrder.apply { maxOrder++ }
                    City(
                        city.id,
                        if (city.region == 47) 178 else city.region,
                        city.title,
                        city.alias,
                        newOrder,
                        city.isAddedByUser,
                        city.timeLog
                    )
                } else {
                    city
                }
                // copyToRealmOrUpdate overwrites a record with the same primary key instead of
                // adding a duplicate.
                realm.copyToRealmOrUpdate(toWeatherCityStoredObject(stored))
            }
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
            return false
        } finally {
            realm.close()
        }
        return true
    }
}
