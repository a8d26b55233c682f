/*
 * Keeps weather widget configurations in Realm, keyed by widget id. Each call opens its own Realm
 * and closes it in finally, and writes run in a transaction that is cancelled on failure. Errors
 * are not thrown: reads fall back to an empty list or null, and writes return false.
 */
package ru.fenroria.news.lib.weather.data.storage

import ru.fenroria.news.lib.weather.data.storage.entities.WidgetStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.mapToWidgetConfig
import ru.fenroria.news.lib.weather.data.storage.entities.toStoredObject
import unnamed.ConfigStore
import unnamed.getRealm
import unnamed.WeatherInfo2
import unnamed.WeatherWidget
import unnamed.WidgetConfig

/**
 * Хранилище параметров виджетов погоды в Realm.
 */
class RealmWidgetStorage(private val realmWrapper: ConfigStore) : WidgetStorage {

    override fun getWidgets(): List<WeatherWidget> {
        val realm = realmWrapper.getRealm()
        return try {
            realm.where(WidgetStoredObject::class.java)
                .findAll()
                .map {
                    // A record whose config cannot be mapped is dropped by filterNotNull rather
                    // than failing the whole list. Each widget starts with empty weather info.
                    val config = it.mapToWidgetConfig() ?: return@map null
                    WeatherWidget(it.id, config, WeatherInfo2.empty())
                }
                .filterNotNull()
        } catch (e: Exception) {
            emptyList()
        } finally {
            realm.close()
        }
    }

    override fun deleteWidget(id: Int): Boolean {
        val realm = realmWrapper.getRealm()
        return try {
            realm.beginTransaction()
            realm.where(WidgetStoredObject::class.java)
                .equalTo("id", id)
                .findAll()
                .deleteAllFromRealm()
            realm.commitTransaction()
            true
        } catch (e: Exception) {
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
            false
        } finally {
            realm.close()
        }
    }

    override fun saveWidget(id: Int, widgetConfig: WidgetConfig): Boolean {
        val realm = realmWrapper.getRealm()
        return try {
            realm.beginTransaction()
            // copyToRealmOrUpdate inserts a new widget or overwrites the stored one with the same
            // primary key.
            realm.copyToRealmOrUpdate(widgetConfig.toStoredObject(id))
            realm.commitTransaction()
            true
        } catch (e: Exception) {
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
            false
        } finally {
            realm.close()
        }
    }

    /**
     * Returns null both when no widget has this id and when reading or mapping throws.
     */
    override fun getWidget(id: Int): WidgetConfig? {
        val realm = realmWrapper.getRealm()
        return try {
            realm.where(WidgetStoredObject::class.java)
                .equalTo("id", id)
                .findFirst()?.let {
                    (it as WidgetStoredObject).mapToWidgetConfig()
                }
        } catch (e: Exception) {
            null
        } finally {
            realm.close()
        }
    }
}
