package ru.fenroria.news.lib.config.data.storage

import unnamed.RegexMap
import unnamed.ServerConfig

/**
 * Contract for configuration storage: regex patterns, config flags, weather city, region id and
 * base server, and saving a fetched ServerConfig in one call.
 */
interface SettingsStorage {
    fun getRegexItems(): RegexMap
    fun isConfigLoaded(): Boolean
    fun getConfigSource(): String
    fun setWeatherCity(city: String)
    fun getWeatherCity(): String
    fun getRegionId(): Int
    fun getBaseServer(): String
    fun saveServerContainer(container: ServerConfig): Boolean
}
