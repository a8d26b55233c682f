/*
 * Accessors for shared stores and a Timer, each of which may return null.
 */
package unnamed

import ru.fenroria.news.lib.core.Timer

interface AppDependencies {
    fun getConfigStore(): WidgetStorage?
    fun getSettingsStore(): WidgetWeatherLoader?
    fun getUserStore(): UserStore?
    fun getCoreComponent(): Timer?
    fun getPreferenceStore(): PreferenceStore?
}
