/*
 * Persists server configuration in two stores. SharedPreferences holds the base server URL, the
 * weather city and the region id, while Realm holds the list of ParameterizedPattern regex
 * entries. saveServerContainer first writes the preferences, then replaces every stored regex item
 * inside one Realm transaction. getRegexItems reads the items back into a RegexMap keyed by regex
 * text. The two converter methods map each NamedGroup kind to whether a stored parameter has a
 * default value or a map.
 */
package ru.fenroria.news.lib.config.data.storage

import android.content.SharedPreferences
import io.realm.Realm
import io.realm.RealmList
import ru.fenroria.news.lib.config.data.storage.entities.RegexItemStoredObject
import ru.fenroria.news.lib.config.data.storage.entities.RegexParameterStoredObject
import ru.fenroria.news.lib.core.AppConfig
import unnamed.ConfigStore
import unnamed.GroupValue
import unnamed.NamedGroup
import unnamed.OperationType
import unnamed.ParamGroup
import unnamed.ParameterizedPattern
import unnamed.RegexMap
import unnamed.ServerConfig

class SettingsStorageImpl(
        private val prefs: SharedPreferences,
        private val realmWrapper: ConfigStore,
        private val appConifg: AppConfig
) : SettingsStorage {

    /**
     * A missing regex or an operationId that OperationType.from does not recognise yields null,
     * and getRegexItems then drops the item.
     */
    private fun fromStoredObject(regexStoredObject: RegexItemStoredObject): ParameterizedPattern? {
        if (regexStoredObject.regex.isNullOrEmpty()) return null
        if (OperationType.from(regexStoredObject.operationId) == null) return null

        // A non-empty defaultValue makes a GroupValue and takes priority over a non-empty map,
        // which makes a ParamGroup; anything else becomes a plain NamedGroup. A null groupName
        // becomes "".
        val params: List<NamedGroup>? = regexStoredObject.parameters?.let {
            it.map { param: RegexParameterStoredObject ->
                when {
                    !param.defaultValue.isNullOrEmpty() -> {
                        GroupValue(param.groupName ?: "", param.defaultValue!!)
                    }
                    param.map != null && param.map!!.isNotEmpty() -> {
                        ParamGroup(param.groupName ?: "", param.paramsMap)
                    }
                    else -> {
                        NamedGroup(param.groupName ?: "")
                    }
                }
            }
        }

        return ParameterizedPattern(regexStoredObject.regex!!,
                OperationType.from(regexStoredObject.operationId)!!,
                params ?: emptyList()
        )
    }

    /**
     * Inverse of fromStoredObject. A GroupValue with an empty value does not read back as a
     * GroupValue, because reading requires a non-empty defaultValue.
     */
    private fun toStoredObject(pattern: ParameterizedPattern): RegexItemStoredObject {
        val parameters: RealmList<RegexParameterStoredObject> = RealmList<RegexParameterStoredObject>().apply {
            pattern.parameters.forEach { group: NamedGroup ->
                add(when (group) {
                    is GroupValue -> {
                        RegexParameterStoredObject(groupName = group.groupName, defaultValue = group.value)
                    }
                    is ParamGroup -> {
                        RegexParameterStoredObject(groupName = group.groupName).apply {
                            paramsMap = group.map
                        }
                    }
                    else -> {
                        RegexParameterStoredObject(groupName = group.groupName)
                    }
                })
            }
        }

        return RegexItemStoredObject(
                pattern.regex,
                pattern.resolvingStrategy.operationId,
                parameters
        )
    }

    /**
     * Must run inside an open transaction, which saveServerContainer provides. The loop keeps
     * deleting index 0 because the live results shrink as items are removed; this relies on
     * cascadeDelete removing the item.
     */
    private fun saveRegexItems(list: List<ParameterizedPattern>, realm: Realm) {
        realm
                .where(RegexItemStoredObject::class.java)
                .findAll()
                .also { realmResults ->
                    while (realmResults.isNotEmpty()) {
                        realmResults[0]?.cascadeDelete()
                    }
                }

        list.forEach { pattern ->
            realm.copyToRealm(toStoredObject(pattern))
        }
    }

    /**
     * Opens and closes its own Realm instance. If two items share the same regex text, toMap keeps
     * the later one.
     */
    override fun getRegexItems(): RegexMap {
        return realmWrapper.realm.use { realm ->
            realm.where(RegexItemStoredObject::class.java)
                    .findAll()
                    ?.let {
            RegexMap(it
                    .map { regexStoredObject ->
                        fromStoredObject(regexStoredObject)?.let { it ->
                            Pair(
                                    regexStoredObject.regex!!,
                                    it
                            )
                        }
                    }
                    .filterNotNull()
                    .toMap())
        } ?: RegexMap(mapOf())
        }
    }

    /**
     * Both this method and getConfigSource read AppConfig only and never touch storage.
     */
    override fun isConfigLoaded() = appConifg.isDebugMode

    override fun getConfigSource() = appConifg.language

    override fun setWeatherCity(city: String) {
        prefs.edit().putString(WEATHER_CITY, city).apply()
    }

    override fun getWeatherCity() = prefs.getString(WEATHER_CITY, "") ?: ""

    /**
     * Falls back to AppConfig's buildNumber; this class never writes REGION_ID_KEY.
     */
    override fun getRegionId() = prefs.getInt(REGION_ID_KEY, appConifg.buildNumber)

    override fun getBaseServer() = prefs.getString(SERVER_URL, "") ?: ""

    /**
     * Only the first server is stored as the base URL. The default city is stored only if no city
     * is saved yet, so with "" stored and defaultCity "X" the city becomes "X". These preference
     * writes stay in place even if the Realm step fails and false is returned.
     */
    override fun saveServerContainer(container: ServerConfig): Boolean {
        with(prefs.edit()) {
            if (container.servers.isNotEmpty()) putString(SERVER_URL, container.servers[0]).apply()
            if (container.defaultCity.isNotEmpty() && getWeatherCity().isEmpty()) {
                putString(WEATHER_CITY, container.defaultCity).apply()
            }
        }

        // The instance is opened once here, and the finally block closes it on every path,
        // including the early return false.
        realmWrapper.realm.let {
            try {
                it.beginTransaction()
                saveRegexItems(container.regexList, it)
                it.commitTransaction()
            } catch (ex: Exception) {
                // The transaction is cancelled only if it was started, since beginTransaction
                // itself may be what threw.
                if (it.isInTransaction) it.cancelTransaction()
                return false
            } finally {
                it.close()
            }
        }
        return true
    }

    companion object {
        private const val SERVER_URL = "base_server"
        const val WEATHER_CITY = "current_weather_city"
        const val REGION_ID_KEY = "region_id_key"
    }
}
