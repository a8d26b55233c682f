package unnamed

import io.reactivex.Single

/**
 * Supplies settings wrapped in a Single of CachedLegalInfo.
 */
interface SettingsSource {
    fun getSettings(): Single<CachedLegalInfo>
}
