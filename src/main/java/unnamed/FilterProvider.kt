/*
 * Reads the filter value from the stored language setting on each access.
 */
package unnamed

class FilterProvider(private val filterStorage: SettingsStore) {

    val filter: String?
        get() = filterStorage.getLanguage()
}
