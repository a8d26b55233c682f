/*
 * Contract for weather settings: city alias, selected city and per-widget configuration flags.
 */
package ru.fenroria.news.lib.weather.data.storage

interface WeatherPreferences {
    var cityAlias: String
    var selectedCity: String

    fun isWidgetConfigured(widgetId: Int): Boolean

    fun setWidgetConfig(widgetId: Int, widgetConfig: String): Boolean
}
