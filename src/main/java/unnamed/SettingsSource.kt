package unnamed

/**
 * Supplies settings wrapped in a Single2 of CachedLegalInfo.
 */
interface SettingsSource {
    fun getSettings(): Single2<CachedLegalInfo>
}
