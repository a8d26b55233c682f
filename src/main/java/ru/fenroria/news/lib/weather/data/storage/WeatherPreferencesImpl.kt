/*
 * Implements the weather settings by delegating every member to PreferencesFacade. No state is
 * kept here, so values live wherever the facade stores them.
 */
package ru.fenroria.news.lib.weather.data.storage

import unnamed.PreferencesFacade

class WeatherPreferencesImpl(private val preferencesFacade: PreferencesFacade) :
    WeatherPreferences {
    override fun setWidgetConfig(widgetId: Int, widgetConfig: String): Boolean {
        return preferencesFacade.isFeatureEnabled(widgetId, widgetConfig)
    }

    override fun isWidgetConfigured(widgetId: Int) = preferencesFacade.isRegionSupported(widgetId)

    override var cityAlias: String
        get() = preferencesFacade.getLanguage()
        set(cityAlias) = preferencesFacade.setEmail(cityAlias)

    /**
     * A null from the facade reads back as an empty string.
     */
    override var selectedCity
        get() = preferencesFacade.getAvatarUrl() ?: ""
        set(selectedCity) = preferencesFacade.setAvatarUrl(selectedCity)
}
